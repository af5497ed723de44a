// Stand-in for Minecraft 1.21.1's ItemEntity: a dropped item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_3218 world, class_1799 stack) {
        super(null, world);
        this.stack = stack;
    }
}
