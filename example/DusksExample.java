// The start's game, the host's part of it: each job of the mod once, the player's chat commands from standard input.

import com.belvevik.DusksLevels;
import com.belvevik.DusksMobLevelHandler;
import com.belvevik.util.IEntityDataSaver;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.*;

public class DusksExample {
    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        class_3222 player = new class_1299<>("Steve", class_3222::new).create(world);
        player.permissionLevel = 2;
        world.join(player);
        class_1299<class_1308> zombieType = new class_1299<>("Zombie", class_1308::new);
        class_1308 zombie = zombieType.create(world), skeleton = new class_1299<>("Skeleton", class_1308::new).create(world);
        class_1308 other = zombieType.create(world);
        world.spawn(zombie);
        world.spawn(skeleton);
        world.spawn(other);
        for (int tick = 0; tick < 12_002; tick++) world.tick();
        show("after 12002 ticks", zombie, skeleton, other);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            new class_2170().execute(new class_2168(player), line);
        }

        skeleton.onDeath(new class_1282(zombie));
        show("the zombie killed the skeleton", zombie);
        new class_1845().brew(class_1847.field_8999, class_1802.field_8287).value().apply(zombie);
        show("the zombie drank the brewed mob XP potion", zombie);
        other = other.convertTo(new class_1299<>("Drowned", class_1308::new), true);
        show("the other zombie converted", other);

        world.droppedXp = 0;
        other.loot.add(new class_1799(new class_1792("rotten_flesh"), 10));
        other.onDeath(new class_1282(player));
        for (class_1542 item : world.method_8390(class_1542.class, other.method_5829(), item -> true)) {
            System.out.println("it died and dropped " + item.stack.method_7947() + " rotten_flesh (10 without the bonus)");
        }
        System.out.println("and " + world.droppedXp + " experience (5 without the bonus)");

        player = world.respawn(player);
        class_2487 mobData = new class_2487(), playerData = new class_2487();
        zombie.writeCustomDataToNbt(mobData);
        player.writeCustomDataToNbt(playerData);
        class_1308 loadedZombie = zombieType.create(world);
        class_3222 loadedPlayer = (class_3222) player.type.create(world);
        loadedZombie.readCustomDataFromNbt(mobData);
        loadedPlayer.readCustomDataFromNbt(playerData);
        System.out.println("the player respawned; read back: the zombie's level " + DusksLevels.getMobLevel(loadedZombie) + " and XP "
                + xp(loadedZombie) + ", the player's mob level " + DusksLevels.getPlayerLevel(loadedPlayer) + " after "
                + DusksLevels.getPlayerPlaytime(loadedPlayer) + " ticks");
    }

    static int xp(class_1309 mob) { return ((IEntityDataSaver) mob).getPersistentData().method_10550(DusksMobLevelHandler.xpKey); }

    static void show(String what, class_1309... mobs) {
        System.out.println(what + ":");
        for (class_1309 mob : mobs) {
            System.out.printf("  %s (level %d, XP %d, max health %.2f, name shown: %s)%n", mob.method_5477().getString(),
                    DusksLevels.getMobLevel(mob), xp(mob), mob.method_6063(), mob.customNameVisible);
        }
    }
}
