// Stand-in for Minecraft 1.21.1's Entity: a kind, a world, a position and a custom name.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    public final class_3218 world;
    public double x, y, z;
    class_2561 customName;
    public boolean customNameVisible;

    public class_1297(class_1299<?> type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5665(class_2561 name) { customName = name; }

    public void method_5880(boolean visible) { customNameVisible = visible; }

    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name); }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    /**
     * The box is a point at the position, unlike Minecraft, where it spans the entity's width and
     * height.
     */
    public class_238 method_5829() { return new class_238(x, y, z, x, y, z); }

    public double method_5858(class_1297 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    /**
     * Drops even an empty stack, where Minecraft returns null without spawning anything.
     */
    public class_1542 dropStack(class_1799 stack, float yOffset) {
        class_1542 item = new class_1542(world, stack);
        item.x = x;
        item.y = y + yOffset;
        item.z = z;
        world.spawn(item);
        return item;
    }
}
