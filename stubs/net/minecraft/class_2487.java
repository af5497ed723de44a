// Stand-in for Minecraft 1.21.1's NbtCompound: named values; a missing key reads 0, false or an empty compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new HashMap<>();

    public void method_10566(String key, class_2487 value) { values.put(key, value); }

    public boolean method_10545(String key) { return values.containsKey(key); }

    /**
     * Recognizes only type 10, compound; Minecraft checks any tag type.
     */
    public boolean method_10573(String key, int type) { return type == 10 && values.get(key) instanceof class_2487; }

    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 value ? value : new class_2487(); }

    public boolean method_10577(String key) { return values.get(key) instanceof Boolean value && value; }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    /**
     * Only a stored Integer reads back; Minecraft also converts other numeric tags, booleans
     * included.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public void method_10569(String key, int value) { values.put(key, value); }
}
