// Stand-in for Minecraft 1.21.1's StatusEffect.
package net.minecraft;

public class class_1291 {
    /**
     * Category and color are ignored, whereas Minecraft's StatusEffect keeps them.
     */
    protected class_1291(class_4081 category, int color) {
    }

    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) {
    }
}
