// Stand-in for Minecraft 1.21.1's Formatting: GRAY, GREEN, YELLOW, GOLD, RED and DARK_RED, in that order.
package net.minecraft;

public enum class_124 { field_1080, field_1060, field_1054, field_1065, field_1061, field_1079 }
