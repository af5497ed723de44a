/*
 * Applies and reverses level scaling on mobs. A mob's level is the nearest player's level plus a
 * random offset, and its xp can push it higher. Each level multiplies two attribute bases by 1 +
 * level * SCALE_FACTOR / 100. The processed flag, xp and level sit in the mob's persistent data.
 * When a mob is already scaled, scaleMobAttributes divides out the old factor first, and every
 * rescale rebuilds the name tag.
 */
package com.belvevik;

import com.belvevik.util.IEntityDataSaver;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class DusksMobLevelHandler {
    /**
     * Shared source for the level offset in initializeMob.
     */
    private static final Random random = new Random();
    public static final String processedKey = "isproccessed";

    public static final String xpKey = "mobexperience";



    public static void initializeMob(class_1309 entity, class_3218 world) {
        // Only class_1308 entities are leveled; others are left unchanged. The processed flag
        // makes repeated calls from loads or verification passes do nothing.
        if (!(entity instanceof class_1308)) return;


        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        class_2487 saveData = dataSaver.getPersistentData();

        boolean processed = saveData.method_10577(DusksMobLevelHandler.processedKey);
        if (processed) return;




        // Takes the level of the nearest player within 128 blocks, or 1 if there is none.
        class_3222 nearestPlayer = (class_3222) world.method_18460(entity, 128.0);
        int playerLevel = 1;

        if (nearestPlayer != null) {
            playerLevel = DusksLevels.getPlayerLevel(nearestPlayer);
        }

        // nextInt(8) - 2 gives an offset from -2 to 5, and the result is floored at 1. A player at
        // level 1 yields mob levels 1 to 6, and one at level 10 yields 8 to 15.
        int levelOffset = random.nextInt(8) - 2;
        int mobLevel = Math.max(1, playerLevel + levelOffset);

        scaleMobAttributes(entity, mobLevel);

        // The mob is marked only after scaling, and a fresh mob's xp starts at 0.
        saveData.method_10556(DusksMobLevelHandler.processedKey,true);
        saveData.method_10569(DusksMobLevelHandler.xpKey,0);
    }

    public static void undoMob (class_1309 entity) {
        if (!(entity instanceof class_1308)) return;

        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        class_2487 saveData = dataSaver.getPersistentData();

        boolean processed = saveData.method_10577(DusksMobLevelHandler.processedKey);
        if (!processed) return;

        // Dividing the attributes back also resets the level to 1 and rebuilds the tag. The name
        // is cleared after that, because clearing it earlier would be overwritten by the rebuild.
        undoScaleMobAttributes(entity);
        entity.method_5665(null);
        // Clearing the flag lets initializeMob scale this mob again if leveling is turned back on.
        saveData.method_10556(DusksMobLevelHandler.processedKey,false);
        saveData.method_10569(DusksMobLevelHandler.xpKey,0);

    }

    /**
     * Adds xp to the stored amount, then levels up while the total strictly exceeds the current
     * level's threshold, carrying the remainder forward. With a base of 100, 20 per level, and a
     * mob at level 2, granting 300 gives threshold 140. That makes level 3 with 160 left; the new
     * threshold of 160 is not exceeded, so 160 is stored.
     */
    public static void grantXp(class_1309 entity, int xp) {
        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        if(dataSaver ==null) return;
        class_2487 saveData = dataSaver.getPersistentData();

        int currentLevel = DusksLevels.getMobLevel(entity);
        int levelUpThreshold =DusksLevels.mobBasicXpReq + currentLevel*DusksLevels.mobExtraXpReq;
        int finalXp = saveData.method_10550(DusksMobLevelHandler.xpKey) + xp;


        while (finalXp > levelUpThreshold){
            levelUpMob(entity);
            finalXp -= levelUpThreshold;

            currentLevel = DusksLevels.getMobLevel(entity);
            levelUpThreshold =DusksLevels.mobBasicXpReq + currentLevel*DusksLevels.mobExtraXpReq;
        }

        saveData.method_10569(DusksMobLevelHandler.xpKey,finalXp);
    }

    /**
     * Rescales to one above the stored level; scaleMobAttributes removes the old factor first.
     */
    public static void levelUpMob(class_1309 entity){

        int levelTarget = DusksLevels.getMobLevel(entity) + 1;
        scaleMobAttributes(entity,levelTarget);

    }

    /**
     * Example factor: SCALE_FACTOR 10 at level 3 gives 1.3.
     */
    private static void scaleMobAttributes(class_1309 entity, int level) {
        double scaleFactor = 1.0 + (level * (DusksLevels.SCALE_FACTOR / 100.0));

        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        class_2487 saveData = dataSaver.getPersistentData();

        int currentLevel = DusksLevels.getMobLevel(entity);
        // Dividing by the current factor first stops scaling from compounding. A base of 20 at
        // level 2 (factor 1.2) is 24; moving to level 3 divides back to 20 and multiplies to 26,
        // not 31.2.
        if(currentLevel >1 || saveData.method_10577(DusksMobLevelHandler.processedKey)) undoScaleMobAttributes(entity);


        entity.method_5996(class_5134.field_23716)
                .method_6192(entity.method_6063() * scaleFactor);
        // method_6033 receives the same scaled product that was just set as the attribute base.
        entity.method_6033((float)(entity.method_6063() * scaleFactor));

        // The second attribute is scaled only when the entity has it.
        if(entity.method_5996(class_5134.field_23721) != null){
            entity.method_5996(class_5134.field_23721)
                    .method_6192(entity.method_45325(class_5134.field_23721) * scaleFactor);
        }


        // The level is stored after scaling, so undoScaleMobAttributes later divides by exactly
        // this factor.
        saveData.method_10569(DusksLevels.levelKey,level);
        updateNameTag(entity);
    }

    private static void undoScaleMobAttributes(class_1309 entity){
        // The level is read before it is reset to 1, because the divisor must match the factor
        // that was applied.
        int level = DusksLevels.getMobLevel(entity);
        double scaleFactor = 1.0 + (level * (DusksLevels.SCALE_FACTOR / 100.0));

        IEntityDataSaver dataSaver = (IEntityDataSaver) entity;
        class_2487 saveData = dataSaver.getPersistentData();

        entity.method_5996(class_5134.field_23716)
                .method_6192(entity.method_6063() / scaleFactor);
        entity.method_6033((float)(entity.method_6063() / scaleFactor));

        if(entity.method_5996(class_5134.field_23721) != null){
            entity.method_5996(class_5134.field_23721)
                    .method_6192(entity.method_45325(class_5134.field_23721) / scaleFactor);
        }


        saveData.method_10569(DusksLevels.levelKey,1);
        updateNameTag(entity);
    }

    public static void updateNameTag(class_1309 entity) {
        int mobLevel = DusksLevels.getMobLevel(entity);
        // Cleared before the name is read, so the new Lv text is appended to the name without the
        // old custom name and tags do not stack.
        entity.method_5665(null);

        // Level color
        class_124 color = getLevelColor(mobLevel);

        class_2561 name = class_2561.method_43470(entity.method_5477().getString() + " ").method_10852(
                        class_2561.method_43470( "Lv" +mobLevel )
                                .method_27692(color)
                );

        entity.method_5665(name);
        // Starts hidden; DusksLevels.updateNearbyMobNames toggles this flag by distance when
        // drawNames is on.
        entity.method_5880(false);
    }

    /**
     * Sorts a level into bands by fractions of MAX_LEVEL; the first two bounds use integer
     * division and the rest use floating point. With MAX_LEVEL 100 the bounds are 10, 33, about
     * 66.7, 74.1 and 83.3, so level 70 falls in the fourth band and level 90 in the last.
     */
    private static class_124 getLevelColor(int level) {
        if (level < DusksLevels.MAX_LEVEL/10) return class_124.field_1080;
        if (level < DusksLevels.MAX_LEVEL/3) return class_124.field_1060;
        if (level < DusksLevels.MAX_LEVEL/1.5) return class_124.field_1054;
        if (level < DusksLevels.MAX_LEVEL/1.35) return class_124.field_1065;
        if (level < DusksLevels.MAX_LEVEL/1.2) return class_124.field_1061;
        return class_124.field_1079;
    }
}
