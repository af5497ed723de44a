// Stand-in for Brigadier's LiteralArgumentBuilder: a node matched by its word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public boolean accepts(String word, CommandContext<S> context) { return word.equals(literal); }
}
