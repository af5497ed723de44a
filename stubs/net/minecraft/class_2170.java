// Stand-in for Minecraft 1.21.1's CommandManager: the dispatcher that mods fill, and a player's chat commands run on it.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Listeners get null for the registry access and environment, which Minecraft supplies.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
    }

    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // The error goes straight to the player, so a source without a player fails here.
            source.method_44023().method_7353(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061), false);
        }
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return new LiteralArgumentBuilder<>(literal); }

    public static RequiredArgumentBuilder<class_2168> method_9244(String name, IntegerArgumentType type) {
        return new RequiredArgumentBuilder<>(name, type);
    }
}
