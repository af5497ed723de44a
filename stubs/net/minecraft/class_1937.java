// Stand-in for Minecraft 1.21.1's World: its random source, and the experience dropped in it.
package net.minecraft;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public int droppedXp;
}
