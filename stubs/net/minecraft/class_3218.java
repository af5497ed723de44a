// Stand-in for Minecraft 1.21.1's ServerWorld: its entities, and the host's spawn, tick, join and respawn.
package net.minecraft;

import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    public void spawn(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(listener -> listener.onLoad(entity, this));
    }

    /**
     * Only END_WORLD_TICK listeners run; no entity is ticked.
     */
    public void tick() {
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public void join(class_3222 player) {
        spawn(player);
        // Listeners get null for the packet sender and server.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, null));
    }

    public class_3222 respawn(class_3222 oldPlayer) {
        class_3222 player = (class_3222) oldPlayer.type.create(this);
        player.permissionLevel = oldPlayer.permissionLevel;
        // alive is always false, and permission level is the only other state carried over.
        ServerPlayerEvents.COPY_FROM.listeners.forEach(listener -> listener.copyFromPlayer(oldPlayer, player, false));
        entities.remove(oldPlayer);
        spawn(player);
        return player;
    }

    /**
     * A negative maxDistance still limits by its square, where Minecraft treats it as no limit.
     */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18456().stream().filter(player -> player.method_5858(entity) <= maxDistance * maxDistance)
                .min(Comparator.comparingDouble(player -> player.method_5858(entity))).orElse(null);
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.method_1008(entity.x, entity.y, entity.z) && predicate.test(entity)).toList();
    }
}
