// Stand-in for Minecraft 1.21.1's EntityAttributeInstance: an attribute's base value.
package net.minecraft;

public class class_1324 {
    double baseValue;

    class_1324(double baseValue) { this.baseValue = baseValue; }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }
}
