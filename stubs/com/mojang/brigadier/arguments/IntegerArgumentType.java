// Stand-in for Brigadier's IntegerArgumentType: a whole number, at least a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    final int minimum;

    IntegerArgumentType(int minimum) { this.minimum = minimum; }

    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }

    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments.get(name); }

    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a whole number, found '" + word + "'");
        }
        if (value < minimum) throw new CommandSyntaxException("The number must be at least " + minimum + ", found " + value);
        return value;
    }
}
