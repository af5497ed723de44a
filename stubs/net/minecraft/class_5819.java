// Stand-in for Minecraft 1.21.1's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public double method_43058() { return nextDouble(); }
}
