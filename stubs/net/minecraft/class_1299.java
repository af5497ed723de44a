// Stand-in for Minecraft 1.21.1's EntityType: a name and the way to make an entity of that kind.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    final String name;
    final BiFunction<class_1299<T>, class_3218, T> factory;

    public class_1299(String name, BiFunction<class_1299<T>, class_3218, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T create(class_3218 world) { return factory.apply(this, world); }
}
