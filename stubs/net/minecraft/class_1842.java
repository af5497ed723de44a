// Stand-in for Minecraft 1.21.1's Potion: its effects, the instant ones applied to an entity that drinks it.
package net.minecraft;

public class class_1842 {
    final class_1293[] effects;

    public class_1842(class_1293... effects) { this.effects = effects; }

    public void apply(class_1309 target) {
        for (class_1293 effect : effects) {
            if (effect.effect().value() instanceof class_1289 instant) {
                instant.method_5564(null, null, target, 0, 1.0);
            }
        }
    }
}
