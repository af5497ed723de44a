// Stand-in for YACL 3's ConfigClassHandler: holds a config instance and saves or loads it through its serializer.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.class_2960;

public class ConfigClassHandler<T> {
    final T instance;
    final ConfigSerializer<T> serializer;

    ConfigClassHandler(Class<T> type, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
        try {
            instance = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        this.serializer = serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> type) { return new Builder<>(type); }

    public T instance() { return instance; }

    public boolean load() { return serializer.load(); }

    public void save() { serializer.save(); }

    public static class Builder<T> {
        final Class<T> type;
        Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        Builder(Class<T> type) { this.type = type; }

        public Builder<T> id(class_2960 id) { return this; }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() { return new ConfigClassHandler<>(type, serializer); }
    }
}
