// Stand-in for Minecraft 1.21.1's Items: the bottle o' enchanting.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8287 = new class_1792("experience_bottle");
}
