// Stand-in for YACL 3's GsonConfigSerializerBuilder, which is also the serializer: the @SerialEntry fields as JSON(5).
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class GsonConfigSerializerBuilder<T> implements ConfigSerializer<T> {
    final ConfigClassHandler<T> config;
    Path path;
    GsonBuilder gsonBuilder = new GsonBuilder();
    boolean json5;

    GsonConfigSerializerBuilder(ConfigClassHandler<T> config) { this.config = config; }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> config) {
        return new GsonConfigSerializerBuilder<>(config);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operator) {
        gsonBuilder = operator.apply(gsonBuilder);
        return this;
    }

    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        this.json5 = json5;
        return this;
    }

    public ConfigSerializer<T> build() { return this; }

    List<Field> fields() {
        return Arrays.stream(config.instance().getClass().getFields()).filter(field -> field.isAnnotationPresent(SerialEntry.class)).toList();
    }

    public void save() {
        Gson gson = gsonBuilder.create();
        List<String> entries = new ArrayList<>();
        try {
            for (Field field : fields()) {
                String comment = json5 ? "  // " + field.getAnnotation(SerialEntry.class).comment() + "\n" : "";
                entries.add(comment + "  " + gson.toJson(field.getName()) + ": " + gson.toJson(field.get(config.instance())));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, "{\n" + String.join(",\n", entries) + "\n}\n");
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean load() {
        try (Reader reader = Files.newBufferedReader(path)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            Gson gson = gsonBuilder.create();
            for (Field field : fields()) {
                if (json.has(field.getName())) field.set(config.instance(), gson.fromJson(json.get(field.getName()), field.getType()));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
