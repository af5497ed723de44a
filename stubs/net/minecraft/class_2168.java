// Stand-in for Minecraft 1.21.1's ServerCommandSource: the player who runs a command.
package net.minecraft;

public class class_2168 {
    final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }

    public boolean method_9259(int level) { return player.permissionLevel >= level; }

    public class_3222 method_44023() { return player; }
}
