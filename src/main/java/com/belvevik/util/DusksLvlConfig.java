/*
 * Holds the mod's tunable settings as public fields, loaded and saved by a YACL ConfigClassHandler
 * as pretty-printed JSON5 in dusk_levels_config.json5 under the Fabric config directory. Each
 * @SerialEntry field is serialized with its comment text, and the field initializers are the
 * defaults. Other code reads the live values through HANDLER.instance(), as EntityMixin does for
 * lootBonus and LivingEntityMixin does for xpBonus.
 */
package com.belvevik.util;

import com.belvevik.DusksLevels;
import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;

public class DusksLvlConfig {

    public static ConfigClassHandler<DusksLvlConfig> HANDLER = ConfigClassHandler.createBuilder(DusksLvlConfig.class)
            .id(DusksLevels.CONFIG_ID)
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("dusk_levels_config.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();


    @SerialEntry(comment = "true = active , false = stops leveling mobs and reverts changes on mobs (keep the mod installed)")
    public boolean isLevelingActive = true;

    @SerialEntry(comment = "shows entity name and levels as Custom Names")
    public boolean drawNames = true;

    @SerialEntry(comment = "amount of stats added on each level up to mobs (in percent)")
    public int scaleFactor = 5;

    @SerialEntry(comment = "distance which nameplates get rendered (in blocks)")
    public int nameDrawDistance = 24;

    @SerialEntry(comment = "maximum level that mobs can reach")
    public int maxMobLevel = 100;

    @SerialEntry(comment = "Per Level Requirement for Mobs to level up")
    public int mobXpPerLevelReq = 1;

    @SerialEntry(comment = "Base Requirement for mob level up")
    public int mobBaseXpReq = 3;

    @SerialEntry(comment = "level Potion min Xp")
    public int levelPotionMin = 2;

    @SerialEntry(comment = "level Potion max Xp")
    public int levelPotionMax = 5;

    @SerialEntry(comment = "mob gained Xp per killed entity level")
    public int killedLevelXp = 1;

    @SerialEntry(comment = "mob gained Xp per killed Player level")
    public int killedLevelplayerXp = 10;

    @SerialEntry(comment = "base amount of time needed for mobs to level up (in seconds)")
    public int mobLevelingInterval = 600;

    @SerialEntry(comment = "distance which mobs are verified for correct logic (do not change)")
    public int verificationRadius = 36;

    /**
     * EntityMixin and LivingEntityMixin use this as percent per level, so 10.0 at level 3
     * multiplies a drop by 1.3.
     */
    @SerialEntry(comment = "Xp bonus per level (in percent)")
    public double xpBonus = 10.0;

    /**
     * At level 10, 2.5 adds 25% more items to a dropped stack, with any fraction granted as one
     * item by chance.
     */
    @SerialEntry(comment = "Loot bonus per level (in percent)")
    public double lootBonus = 2.5;

}
