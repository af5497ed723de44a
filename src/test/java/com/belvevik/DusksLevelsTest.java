package com.belvevik;

import static org.junit.jupiter.api.Assertions.*;

import com.belvevik.status_effects.DusksEffectsAndPotions;
import com.belvevik.util.DusksLvlConfig;
import com.belvevik.util.IEntityDataSaver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class DusksLevelsTest {
    static final class_1299<class_1308> ZOMBIE = new class_1299<>("Zombie", class_1308::new);
    static final Path CONFIG = Path.of("config/dusk_levels_config.json5");
    final class_3218 world = new class_3218();
    class_3222 player = new class_1299<>("Steve", class_3222::new).create(world);

    DusksLevelsTest() {
        player.permissionLevel = 2;
        world.join(player);
    }

    class_1308 spawn(double x, int level) {
        class_1308 mob = ZOMBIE.create(world);
        mob.x = x;
        world.spawn(mob);
        if (level > 0) data(mob).method_10569(DusksLevels.levelKey, level);
        return mob;
    }

    static class_2487 data(class_1297 entity) { return ((IEntityDataSaver) entity).getPersistentData(); }

    static int xp(class_1297 entity) { return data(entity).method_10550(DusksMobLevelHandler.xpKey); }

    void command(String line) { new class_2170().execute(new class_2168(player), line); }

    @Test
    void startWritesTheDefaultConfigAndRegistersThePotion() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("// maximum level that mobs can reach\n  \"maxMobLevel\": 100,"));
        assertSame(DusksEffectsAndPotions.mobXpPotion, class_7923.field_41179.entries.get(class_2960.method_60655("dusks-levels", "mobxppotion")));
        assertSame(DusksEffectsAndPotions.xpGainEffect, class_7923.field_41174.entries.get(class_2960.method_60655("dusks-levels", "mobxp")));
    }

    @Test
    void spawnedAndUnlevelledMobsGetTheNearestPlayersLevel() {
        for (int i = 0; i < 40; i++) {
            int level = DusksLevels.getMobLevel(spawn(5, 0));
            assertTrue(level >= 1 && level <= 6, "level " + level);
        }
        data(player).method_10569(DusksLevels.MOB_LEVEL_KEY, 10);
        class_1308 mob = spawn(5, 0);
        int level = DusksLevels.getMobLevel(mob);
        assertTrue(level >= 8 && level <= 15, "level " + level);
        assertEquals(20 * (1 + level * 0.05), mob.method_6032(), 1e-4);
        assertEquals(3 * (1 + level * 0.05), mob.method_45325(class_5134.field_23721), 1e-9);
        assertEquals("Zombie Lv" + level, mob.method_5477().getString());

        class_1308 unlevelled = ZOMBIE.create(world);
        world.entities.add(unlevelled);
        world.tick();
        assertTrue(DusksLevels.getMobLevel(unlevelled) >= 8);
    }

    @Test
    void levellingTurnedOffRevertsLevelledMobs() {
        class_1308 mob = spawn(5, 0);
        DusksLevels.isLevelingEnabled = false;
        world.tick();
        DusksLevels.isLevelingEnabled = true;
        assertEquals(1, DusksLevels.getMobLevel(mob));
        assertEquals(20, mob.method_6063(), 1e-4);
        assertEquals("Zombie", mob.method_5477().getString());
    }

    @Test
    void playersStartAtLevelOneCountPlaytimeAndKeepThemOnRespawn() {
        world.tick();
        world.tick();
        class_3222 respawned = world.respawn(player);
        assertEquals(1, DusksLevels.getPlayerLevel(respawned));
        assertEquals(2, DusksLevels.getPlayerPlaytime(respawned));
    }

    @Test
    void playersLevelUpPastThePlaytimeThresholdUpToTheMaximum() {
        data(player).method_10569(DusksLevels.PLAYTIME_KEY, 12_000);
        world.tick();
        assertEquals(1, DusksLevels.getPlayerLevel(player));
        world.tick();
        assertEquals(List.of("The World Gets Darker! Mob level is now 2"), player.messages);
        data(player).method_10569(DusksLevels.MOB_LEVEL_KEY, 100);
        data(player).method_10569(DusksLevels.PLAYTIME_KEY, Integer.MAX_VALUE - 10);
        world.tick();
        assertEquals(100, DusksLevels.getPlayerLevel(player));
    }

    @Test
    void moblevelCommandGetsAndSetsTheLevel() {
        command("/moblevel set 5");
        command("/moblevel get");
        assertEquals(DusksLevels.calculateLevelTicks(5), DusksLevels.getPlayerPlaytime(player));
        assertEquals(List.of("Your mob level is set to 5", "Your current mob level: 5"), player.messages);
    }

    @Test
    void moblevelSetIsRefusedBelowOneAndWithoutPermission() {
        command("/moblevel set 0");
        player.permissionLevel = 0;
        command("/moblevel set 5");
        assertEquals(1, DusksLevels.getPlayerLevel(player));
        assertEquals(List.of("The number must be at least 1, found 0", "Unknown or incomplete command: moblevel set 5"), player.messages);
    }

    @Test
    void killersGainTheKilledLevelAsXpButPlayersGainNothing() {
        class_1308 killer = spawn(5, 20);
        spawn(6, 3).onDeath(new class_1282(killer));
        player.onDeath(new class_1282(killer));
        assertEquals(13, xp(killer));
        spawn(7, 3).onDeath(new class_1282(player));
        assertEquals(0, xp(player));
    }

    @Test
    void xpPastTheThresholdLevelsUpSeveralTimesKeepingTheRest() {
        class_1308 mob;
        do mob = spawn(5, 0); while (DusksLevels.getMobLevel(mob) > 1);
        DusksMobLevelHandler.grantXp(mob, 4);
        assertEquals(1, DusksLevels.getMobLevel(mob));
        DusksMobLevelHandler.grantXp(mob, 8);
        assertEquals(3, xp(mob));
        assertEquals("Zombie Lv3", mob.method_5477().getString());
        assertEquals(23, mob.method_6063(), 1e-4);
    }

    @Test
    void theBrewedPotionGivesMobsXpAndLeavesPlayersAlone() {
        class_1842 potion = new class_1845().brew(class_1847.field_8999, class_1802.field_8287).value();
        class_1308 mob = spawn(5, 1);
        potion.apply(mob);
        potion.apply(player);
        assertTrue(xp(mob) >= 2 && xp(mob) <= 4, "xp " + xp(mob));
        assertFalse(data(player).method_10545(DusksMobLevelHandler.xpKey));
    }

    @Test
    void levelledMobsDropMoreLootAndXpByTheEditedConfig() throws Exception {
        class_1308 mob = spawn(5, 4);
        mob.loot.add(new class_1799(class_1802.field_8287, 10));
        mob.onDeath(new class_1282(null));
        assertEquals(7, world.droppedXp);
        String defaults = Files.readString(CONFIG);
        Files.writeString(CONFIG, defaults.replace("\"lootBonus\": 2.5", "\"lootBonus\": 25"));
        assertTrue(DusksLvlConfig.HANDLER.load());
        mob.loot.set(0, new class_1799(class_1802.field_8287, 10));
        mob.onDeath(new class_1282(null));
        Files.writeString(CONFIG, defaults);
        DusksLvlConfig.HANDLER.load();
        List<class_1542> drops = world.method_8390(class_1542.class, mob.method_5829(), item -> true);
        assertEquals(List.of(11, 20), drops.stream().map(item -> item.stack.method_7947()).toList());
    }

    @Test
    void nearbyNamesShowDyingNamesClearAndConvertedNamesRefresh() {
        class_1308 near = spawn(20, 0), far = spawn(30, 0), converted = spawn(5, 3);
        world.tick();
        assertTrue(near.customNameVisible);
        assertFalse(far.customNameVisible);
        near.onDeath(new class_1282(null));
        assertEquals("Zombie", near.method_5477().getString());
        converted.method_5665(class_2561.method_43470("renamed"));
        converted.convertTo(ZOMBIE, true);
        assertEquals("Zombie Lv3", converted.method_5477().getString());
    }

    @Test
    void nameTagColoursFollowTheLevelTiers() {
        int[] levels = {9, 10, 32, 33, 66, 67, 74, 75, 83, 84};
        for (int i = 0; i < levels.length; i++) {
            class_1308 mob = spawn(5, levels[i]);
            DusksMobLevelHandler.updateNameTag(mob);
            assertEquals(class_124.values()[(i + 1) / 2], ((class_5250) ((class_5250) mob.method_5477()).siblings.get(0)).formatting);
        }
    }

    @Test
    void levelsXpAndPlaytimeAreSavedAndReadBack() {
        class_1308 mob = spawn(5, 7);
        DusksMobLevelHandler.grantXp(mob, 2);
        data(player).method_10569(DusksLevels.PLAYTIME_KEY, 500);
        class_2487 mobData = new class_2487(), playerData = new class_2487();
        mob.writeCustomDataToNbt(mobData);
        player.writeCustomDataToNbt(playerData);
        assertTrue(playerData.method_10545("belvevik.savedata"));
        class_1308 loadedMob = ZOMBIE.create(world);
        class_3222 loadedPlayer = (class_3222) player.type.create(world);
        loadedMob.readCustomDataFromNbt(mobData);
        loadedPlayer.readCustomDataFromNbt(playerData);
        assertEquals(7, DusksLevels.getMobLevel(loadedMob));
        assertEquals(2, xp(loadedMob));
        assertEquals(1, DusksLevels.getPlayerLevel(loadedPlayer));
        assertEquals(500, DusksLevels.getPlayerPlaytime(loadedPlayer));
    }
}
