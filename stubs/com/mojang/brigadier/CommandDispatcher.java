// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs a typed command line against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            ArgumentBuilder<S> parent = node;
            node = null;
            for (ArgumentBuilder<S> child : parent.children) {
                if (node == null && child.requirement.test(source) && child.accepts(word, context)) node = child;
            }
            if (node == null) break;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
