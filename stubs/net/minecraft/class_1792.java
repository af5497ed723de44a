// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft;

public record class_1792(String name) {}
