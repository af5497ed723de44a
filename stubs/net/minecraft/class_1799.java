// Stand-in for Minecraft 1.21.1's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;
    int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Checks only the count, while Minecraft also treats a stack of air as empty.
     */
    public boolean method_7960() { return count <= 0; }

    public int method_7947() { return count; }

    public void method_7939(int count) { this.count = count; }
}
