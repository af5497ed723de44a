/*
 * Loads the config into static fields, then registers server hooks. These hooks give each player a
 * mob level that grows with playtime, scale mobs as they load, carry player level data across
 * player copies, and refresh nearby mob names on each world tick. Player level and playtime are
 * ints in the compound from IEntityDataSaver, under MOB_LEVEL_KEY and PLAYTIME_KEY; a mob's own
 * level uses levelKey. DusksMobLevelHandler and DusksLevelsCommands read these statics and
 * helpers, so setupVariables must run before any hook fires.
 */
package com.belvevik;

import com.belvevik.status_effects.DusksEffectsAndPotions;
import com.belvevik.util.DusksLvlConfig;
import com.belvevik.util.IEntityDataSaver;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DusksLevels implements ModInitializer {
	public static final String MOD_ID = "dusks-levels";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final class_2960 CONFIG_ID = class_2960.method_60655(MOD_ID, "dusk_lvl_config");
    /**
     * Half the side length of the cube that verifyMobLevels checks around each player.
     */
    private static int VERIFICATION_RADIUS;
    /**
     * Radius for showing mob names: the search box grows by this amount, and distances are
     * compared against its square.
     */
    public static int MAX_NAME_DISTANCE;
    public static final String MOB_LEVEL_KEY = "MobLevel";
    public static final String PLAYTIME_KEY = "Playtime";
    /**
     * Key for a mob's own level in its persistent data, kept separate from MOB_LEVEL_KEY, which
     * holds a player's level.
     */
    public static final String levelKey = "moblevel";
    /**
     * The config interval times 20. It is compared with playtime, which grows by one for each
     * world tick the player spends in a world.
     */
    private static int BASE_LEVEL_UP_INTERVAL;
    public static int MAX_LEVEL;
    /**
     * A mob's xp threshold is mobBasicXpReq plus its level times mobExtraXpReq (see
     * DusksMobLevelHandler.grantXp).
     */
    public static int mobBasicXpReq;
    public static int mobExtraXpReq;



    public static int mobXpGainedPerKilledLevel;
    public static int mobXpGainedPerKilledPlayerLevel;

    public static int levelPotMin;

    public static int levelPotMax;
    /**
     * Percent of extra scaling per mob level: the factor is 1 + level * SCALE_FACTOR / 100.
     */
    public static int SCALE_FACTOR;
    public static boolean isLevelingEnabled;
    public static boolean drawNames;

    /**
     * Called only from onInitialize, so these statics keep the values loaded at startup, and later
     * edits to the config instance do not reach them.
     */
    private void setupVariables(DusksLvlConfig config) {
            isLevelingEnabled = config.isLevelingActive;
            BASE_LEVEL_UP_INTERVAL = config.mobLevelingInterval * 20;
            MAX_LEVEL = config.maxMobLevel;
            VERIFICATION_RADIUS = config.verificationRadius;
            SCALE_FACTOR = config.scaleFactor;
            MAX_NAME_DISTANCE = config.nameDrawDistance;
            drawNames = config.drawNames;
            mobBasicXpReq = config.mobBaseXpReq;
            mobExtraXpReq = config.mobXpPerLevelReq;
            levelPotMin = config.levelPotionMin;
            levelPotMax = config.levelPotionMax;
            mobXpGainedPerKilledLevel = config.killedLevelXp;
            mobXpGainedPerKilledPlayerLevel = config.killedLevelplayerXp;

    }

	@Override
	public void onInitialize() {
        // If loading fails, save writes out the handler's current instance, and the second load
        // reads that file back.
        if (!DusksLvlConfig.HANDLER.load()) {
            LOGGER.warn("failed to load config , creating Default config");
            DusksLvlConfig.HANDLER.save();
            DusksLvlConfig.HANDLER.load();
        } else {
            LOGGER.warn("Config Successfully loaded");
        }

        DusksLvlConfig config = DusksLvlConfig.HANDLER.instance();
        setupVariables(config);

        ServerEntityEvents.ENTITY_LOAD.register(((entity, world) -> {
            // Players are skipped, and other class_1309 entities are scaled only while leveling is
            // enabled. initializeMob ignores entities already marked processed, so loading the
            // same mob again does not rescale it.
            if(entity instanceof class_1309 livingEntity && (!(entity instanceof class_1657) && isLevelingEnabled)){
                    DusksMobLevelHandler.initializeMob(livingEntity, world);
            }
        }));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            DusksLevelsCommands.registerCommands(dispatcher);
        });

        // The alive flag is ignored, so level and playtime carry over to the new player object in
        // every copy case.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            class_2487 oldData = getPlayerData(oldPlayer);
            class_2487 newData = getPlayerData(newPlayer);

            newData.method_10569(MOB_LEVEL_KEY, oldData.method_10550(MOB_LEVEL_KEY));
            newData.method_10569(PLAYTIME_KEY, oldData.method_10550(PLAYTIME_KEY));

        });

        ServerPlayConnectionEvents.JOIN.register(((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            handlePlayerJoin(player);
        }));

        // Runs for each world on every tick and loops over that world's players: each one's
        // playtime grows by one, the names near them refresh, and mob levels are checked again.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            for (class_3222 player : world.method_18456()) {
                updatePlayerLevel(player);
                updateNearbyMobNames(player, world);
                verifyMobLevels(world);
            }
        });

        // Mob XP potion brewing recipe
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59705(class_1847.field_8999, class_1802.field_8287, DusksEffectsAndPotions.mobXpPotion);
        });


        DusksEffectsAndPotions.register();
    }

    /**
     * A catch-up pass over mobs already loaded. While leveling is on, unprocessed mobs near a
     * player get scaled. While it is off, processed ones are restored, so nearby mobs follow the
     * current isLevelingEnabled value.
     */
    private static void verifyMobLevels(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            // An axis-aligned cube centered on the player; a radius of 32 spans 64 blocks on each
            // axis.
            class_238 playerArea = new class_238(
                    player.method_23317() - VERIFICATION_RADIUS,
                    player.method_23318() - VERIFICATION_RADIUS,
                    player.method_23321() - VERIFICATION_RADIUS,
                    player.method_23317() + VERIFICATION_RADIUS,
                    player.method_23318() + VERIFICATION_RADIUS,
                    player.method_23321() + VERIFICATION_RADIUS
            );

            List<class_1309> nearbyMobs = world.method_8390(
                    class_1309.class,
                    playerArea,
                    entity -> !(entity instanceof class_1657)
            );

            for (class_1309 mob : nearbyMobs) {
                IEntityDataSaver dataSaver = (IEntityDataSaver) mob;
                class_2487 saveData = dataSaver.getPersistentData();

                if(isLevelingEnabled) {
                    if (!saveData.method_10577(DusksMobLevelHandler.processedKey)) {
                        DusksMobLevelHandler.initializeMob(mob,world);
                    }
                }else {
                    // If not Enabled undo any mob attribute changes
                    if (saveData.method_10577(DusksMobLevelHandler.processedKey)) {
                        DusksMobLevelHandler.undoMob(mob);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when drawNames is off, so visibility stays as updateNameTag left it.
     */
    private static void updateNearbyMobNames(class_3222 player, class_3218 world) {
        if (drawNames) {
            List<class_1309> nearbyMobs = world.method_8390(
                    class_1309.class,
                    player.method_5829().method_1014(MAX_NAME_DISTANCE),
                    entity -> !(entity instanceof class_1657)
            );

            for (class_1309 mob : nearbyMobs) {
                // The value is compared with the squared radius. With MAX_NAME_DISTANCE 16 the
                // limit is 256, so mobs in the corners of the box, outside the sphere, are hidden.
                double distance = mob.method_5858(player);
                mob.method_5880(distance <= (MAX_NAME_DISTANCE * MAX_NAME_DISTANCE));
            }
        }
    }

    public static int getPlayerLevel(class_3222 player) {
        class_2487 playerData = getPlayerData(player);

        return playerData.method_10550(MOB_LEVEL_KEY);
    }

    public static int getPlayerPlaytime(class_3222 player){
        class_2487 playerData = getPlayerData(player);

        return playerData.method_10550(PLAYTIME_KEY);
    }

    /**
     * A stored level of 0 means a first join: the level becomes 1 and playtime restarts at 0.
     * Players who already have a level keep their stored values.
     */
    private static void handlePlayerJoin(class_3222 player) {
        class_2487 playerData = getPlayerData(player);
        int currentLevel = playerData.method_10550(MOB_LEVEL_KEY);

        if (currentLevel == 0) {
            currentLevel = 1;
            playerData.method_10569(MOB_LEVEL_KEY, currentLevel);
            playerData.method_10569(PLAYTIME_KEY, 0);
        }

    }

    public static class_2487 getPlayerData(class_3222 player) {
        IEntityDataSaver dataSaver = (IEntityDataSaver) player;

        return dataSaver.getPersistentData();
    }


    /**
     * Adds one tick of playtime and raises the level by at most one per call, sending the player a
     * message when it rises.
     */
    private static void updatePlayerLevel(class_3222 player) {
        class_2487 playerData = getPlayerData(player);

        int playtime = playerData.method_10550(PLAYTIME_KEY);
        int currentLevel = playerData.method_10550(MOB_LEVEL_KEY);

        // Level Up will be dependent on playtime tracking, not actual xp reach
        int playtimeNeeded = 0;
        // Sums BASE_LEVEL_UP_INTERVAL * i for i from 0 to currentLevel, which is interval *
        // L(L+1)/2. With an interval of 1200, level 1 needs playtime above 1200, and level 2 needs
        // playtime above 3600.
        for (int i = 0; i <= currentLevel; i++) {
            playtimeNeeded += BASE_LEVEL_UP_INTERVAL * (i);
        }
        playerData.method_10569(PLAYTIME_KEY, playerData.method_10550(PLAYTIME_KEY) + 1);

        // Compares the playtime read before this call's increment. The level stops at MAX_LEVEL,
        // while playtime keeps counting.
        if (playtime > playtimeNeeded && currentLevel < MAX_LEVEL) {
            int newLevel = currentLevel + 1;

            playerData.method_10569(MOB_LEVEL_KEY, newLevel);

            player.method_7353(
                    class_2561.method_43470("The World Gets Darker! Mob level is now " + newLevel)
                            .method_27692(class_124.field_1065),
                    false
            );
        }
    }

    /**
     * Returns the playtime at which updatePlayerLevel has just reached this level: interval *
     * (level-1) * level / 2. Level 3 with an interval of 1200 gives 3600, the value that level 2
     * must exceed. Any level of 1 or below gives 0.
     */
    public static int calculateLevelTicks(int level){
        int neededTicks = 0;
        for(int i =0 ; i < level;++i){
            neededTicks += BASE_LEVEL_UP_INTERVAL*(i);
        }
        return neededTicks;
    }

    /**
     * Reads levelKey from the entity's persistent data. DusksMobLevelHandler uses it to learn the
     * level its attributes were last scaled to.
     */
    public static int getMobLevel(class_1297 entity){
        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        class_2487 saveData = dataSaver.getPersistentData();

        return saveData.method_10550(levelKey);

    }
}
