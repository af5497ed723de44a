/*
 * Registers the moblevel command with two branches. The set branch is gated by a source check at
 * level 2 and writes a player's level together with the matching playtime. The get branch has no
 * requirement and reports the stored level. Both act on the source's player through
 * DusksLevels.getPlayerData.
 */
package com.belvevik;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class DusksLevelsCommands {
    public static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // The level argument has a floor of 1, the same level a new player starts at.
        dispatcher.register(
                class_2170.method_9247("moblevel")
                        .then(class_2170.method_9247("set")
                                .requires(source -> source.method_9259(2))
                                .then(class_2170.method_9244("level", IntegerArgumentType.integer(1))
                                        .executes(context ->
                                                setLevel(context.getSource().method_44023(),
                                                        IntegerArgumentType.getInteger(context, "level"))
                                        )
                                )
                        )
                        .then(class_2170.method_9247("get")
                                .executes(context ->
                                        getLevel(context.getSource().method_44023())
                                )
                        )
        );
    }

    // command can "overwrite" the playtime to set the player at the desired level
    private static int setLevel(class_3222 player, int level) {
       class_2487 playerData =  DusksLevels.getPlayerData(player);
       // Stores the exact playtime sum for this level, so automatic leveling resumes from here.
       // With an interval of 1200, level 3 stores 3600, and level 4 follows once playtime passes
       // 7200.
       int playTime = DusksLevels.calculateLevelTicks(level);

       // Writing both keys keeps the two values in agreement. If only the level changed,
       // updatePlayerLevel would keep comparing the old playtime against the new level's
       // threshold.
       playerData.method_10569(DusksLevels.PLAYTIME_KEY, playTime);
       playerData.method_10569(DusksLevels.MOB_LEVEL_KEY, level);

        player.method_7353(
                class_2561.method_43470("Your mob level is set to ").method_10852(
                        class_2561.method_43470(String.valueOf(level)).method_27692(class_124.field_1060)
                ),
                false
        );
        // Returns 1 as the command's success result.
        return 1;
    }



    private static int getLevel(class_3222 player) {

        class_2487 playerData = DusksLevels.getPlayerData(player);
        int level = playerData.method_10550(DusksLevels.MOB_LEVEL_KEY);

        player.method_7353(
                class_2561.method_43470("Your current mob level: ")
                        .method_27693(String.valueOf(level))
                        .method_27692(class_124.field_1065),
                false
        );
        // Unlike set, this branch returns the level itself as the command result.
        return level;
    }
}
