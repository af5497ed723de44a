// Stand-in for Minecraft 1.21.1's MutableText: a text with its formatting and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    final String text;
    public final List<class_2561> siblings = new ArrayList<>();
    /**
     * Holds one formatting, so a later call replaces any earlier one; Minecraft's style can
     * combine a color with bold or italic.
     */
    public class_124 formatting;

    class_5250(String text) { this.text = text; }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
