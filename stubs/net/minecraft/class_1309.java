// Stand-in for Minecraft 1.21.1's LivingEntity: attributes, health, loot, death and saved data.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    final Map<String, class_1324> attributes = new HashMap<>(Map.of(
            class_5134.field_23716, new class_1324(20), class_5134.field_23721, new class_1324(3)));
    float health = 20;
    public final List<class_1799> loot = new ArrayList<>();

    public class_1309(class_1299<?> type, class_3218 world) { super(type, world); }

    public class_1324 method_5996(String attribute) { return attributes.get(attribute); }

    public float method_6063() { return (float) method_45325(class_5134.field_23716); }

    public double method_45325(String attribute) { return attributes.get(attribute).baseValue; }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    protected void onKilledBy(class_1309 adversary) {
    }

    /**
     * Drops the loot list and adds to a world counter, where Minecraft rolls loot tables and
     * spawns experience orbs.
     */
    public void onDeath(class_1282 source) {
        onKilledBy(source.attacker() instanceof class_1309 attacker ? attacker : null);
        for (class_1799 stack : loot) {
            dropStack(stack, 0);
        }
        world.droppedXp += getXpToDrop();
    }

    /**
     * Fixed at 5 for every kind, unlike Minecraft.
     */
    protected int getXpToDrop() {
        return 5;
    }

    /**
     * Writes nothing, while Minecraft saves health, effects and more.
     */
    public void writeCustomDataToNbt(class_2487 nbt) {
    }

    public void readCustomDataFromNbt(class_2487 nbt) {
    }
}
