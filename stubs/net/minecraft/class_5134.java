// Stand-in for Minecraft 1.21.1's EntityAttributes: max health and attack damage.
package net.minecraft;

public class class_5134 {
    public static final String field_23716 = "max_health", field_23721 = "attack_damage";
}
