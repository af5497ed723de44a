// Stand-in for Minecraft 1.21.1's PlayerEntity: a player who is told chat messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1299<?> type, class_3218 world) { super(type, world); }

    /**
     * The overlay flag is ignored here, while Minecraft shows such messages above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println(method_5477().getString() + " is told: " + message.getString());
    }
}
