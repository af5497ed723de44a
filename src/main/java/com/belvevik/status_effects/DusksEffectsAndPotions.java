/*
 * Registers one status effect and one potion under DusksLevels.MOD_ID and keeps the returned
 * class_6880 handles in static fields. The potion wraps a class_1293 built from xpGainEffect, so
 * that effect has to be registered first.
 */
package com.belvevik.status_effects;

import com.belvevik.DusksLevels;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class DusksEffectsAndPotions {

    public static final class_6880<class_1291> xpGainEffect =
            registerStatusEffect("mobxp", new gainXpStatusEffect(class_4081.field_18271, 0xFFFFFF55));

    /**
     * Must stay below xpGainEffect, because static fields initialize in textual order and this
     * line reads that field.
     */
    public static final class_6880<class_1842> mobXpPotion =
            registerPotion("mobxppotion", new class_1842(new class_1293(xpGainEffect)));


    private static class_6880<class_1842> registerPotion(String name, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60655(DusksLevels.MOD_ID, name), potion);
    }

    private static class_6880<class_1291> registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(DusksLevels.MOD_ID, name), statusEffect);
    }



    // loading this class runs the static registrations above
    public static void register() {

    }

}
