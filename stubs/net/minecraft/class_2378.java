// Stand-in for Minecraft 1.21.1's Registry: values by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, class_6880<T>> entries = new HashMap<>();

    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        class_6880<T> entry = new class_6880<>(value);
        // Overwrites a duplicate id, where Minecraft's registry throws.
        registry.entries.put(id, entry);
        return entry;
    }
}
