/*
 * Status effect whose method_5564 grants a random amount of mob XP through
 * DusksMobLevelHandler.grantXp to any target that is not a class_1657.
 */
package com.belvevik.status_effects;

import com.belvevik.DusksLevels;
import com.belvevik.DusksMobLevelHandler;

import java.util.Random;

import net.minecraft.class_1289;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

import org.jetbrains.annotations.Nullable;

public class gainXpStatusEffect extends class_1289 {
    public gainXpStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    private static final Random random = new Random();

    @Override
    public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker, class_1309 target, int amplifier, double proximity) {

        if (target instanceof class_1657)
            return; // no player leveling

        // nextInt(max - min) + min gives min up to max - 1, so min 2 and max 5 yield 2, 3 or 4,
        // and amplifier and proximity do not change the amount.
        int xpToGrant = random.nextInt(DusksLevels.levelPotMax - DusksLevels.levelPotMin) + DusksLevels.levelPotMin;
        DusksMobLevelHandler.grantXp(target, xpToGrant);
    }
}
