// Stand-in for Minecraft 1.21.1's BrewingRecipeRegistry: the potion recipes that BUILD listeners add, and brewing with them.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

public class class_1845 {
    final Map<List<Object>, class_6880<class_1842>> recipes = new HashMap<>();

    /**
     * Only recipes added by BUILD listeners exist; Minecraft's registry also holds the vanilla
     * recipes.
     */
    public class_1845() {
        class_9665 builder = new class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.listeners.forEach(listener -> listener.build(builder));
    }

    public class_6880<class_1842> brew(class_6880<class_1842> input, class_1792 ingredient) {
        return recipes.getOrDefault(List.of(input, ingredient), input);
    }

    public class class_9665 {
        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
            recipes.put(List.of(input, ingredient), output);
        }
    }
}
