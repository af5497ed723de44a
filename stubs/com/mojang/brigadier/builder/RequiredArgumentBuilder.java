// Stand-in for Brigadier's RequiredArgumentBuilder: a node whose word is parsed into a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S> {
    final String name;
    final IntegerArgumentType type;

    public RequiredArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public boolean accepts(String word, CommandContext<S> context) throws CommandSyntaxException {
        context.arguments.put(name, type.parse(word));
        return true;
    }
}
