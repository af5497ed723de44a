// The example: one short game through the loader. A player joins, mobs spawn, the world ticks, the player's chat
// commands are read from standard input, a mob kills another, a brewed mob XP potion is given to a mob, a mob dies
// with loot (a converted one), the player respawns, and a mob and the player are saved and read back.

import com.belvevik.DusksLevels;
import com.belvevik.DusksMobLevelHandler;
import com.belvevik.util.IEntityDataSaver;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class DusksExample {
    static final class_1299<class_1308> ZOMBIE = new class_1299<>("Zombie", class_1308::new);
    static final class_1299<class_1308> SKELETON = new class_1299<>("Skeleton", class_1308::new);
    static final class_1299<class_1308> DROWNED = new class_1299<>("Drowned", class_1308::new);

    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        class_3222 player = new class_1299<>("Steve", class_3222::new).create(world);
        player.permissionLevel = 2;
        world.join(player);
        class_1308 zombie = spawn(world, ZOMBIE, 5);
        class_1308 skeleton = spawn(world, SKELETON, 10);
        class_1308 drowned = spawn(world, ZOMBIE, 15);
        for (int tick = 0; tick < 12_002; tick++) world.tick();
        show("after 12002 ticks", zombie, skeleton, drowned);

        class_2170 commands = new class_2170();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            commands.execute(new class_2168(player), line);
        }

        skeleton.onDeath(new class_1282(zombie));
        show("the zombie killed the skeleton", zombie);

        new class_1845().brew(class_1847.field_8999, class_1802.field_8287).value().apply(zombie);
        show("the zombie drank the brewed mob XP potion", zombie);

        drowned = drowned.convertTo(DROWNED, true);
        show("a zombie converted", drowned);

        world.droppedXp = 0;
        drowned.loot.add(new class_1799(new class_1792("rotten_flesh"), 10));
        drowned.onDeath(new class_1282(player));
        for (class_1542 item : world.method_8390(class_1542.class, player.method_5829().method_1014(100), item -> true)) {
            System.out.println("the drowned dropped: " + item.stack.method_7947() + " " + item.stack.item.name());
        }
        System.out.println("the drowned dropped " + world.droppedXp + " experience (5 without the bonus)");

        player = world.respawn(player);
        System.out.println("after respawning, the player's mob level is " + DusksLevels.getPlayerLevel(player));

        class_2487 mobData = new class_2487(), playerData = new class_2487();
        zombie.writeCustomDataToNbt(mobData);
        player.writeCustomDataToNbt(playerData);
        class_1308 loadedMob = ZOMBIE.create(world);
        loadedMob.readCustomDataFromNbt(mobData);
        class_3222 loadedPlayer = (class_3222) player.type.create(world);
        loadedPlayer.readCustomDataFromNbt(playerData);
        System.out.println("read back: the zombie's level " + DusksLevels.getMobLevel(loadedMob) + " and XP " + xp(loadedMob)
                + ", the player's mob level "
                + DusksLevels.getPlayerLevel(loadedPlayer) + " after " + DusksLevels.getPlayerPlaytime(loadedPlayer) + " ticks");
    }

    static class_1308 spawn(class_3218 world, class_1299<class_1308> type, double x) {
        class_1308 mob = type.create(world);
        mob.x = x;
        world.spawn(mob);
        return mob;
    }

    static int xp(class_1309 mob) {
        return ((IEntityDataSaver) mob).getPersistentData().method_10550(DusksMobLevelHandler.xpKey);
    }

    static void show(String what, class_1309... mobs) {
        System.out.println(what + ":");
        for (class_1309 mob : mobs) {
            System.out.printf("  %s (level %d, XP %d, max health %.2f, name shown: %s)%n", mob.method_5477().getString(),
                    DusksLevels.getMobLevel(mob), xp(mob), mob.method_6063(), mob.customNameVisible);
        }
    }
}
