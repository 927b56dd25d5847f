// Stands in for Minecraft.
package net.minecraft.util;

import java.util.Random;

/**
 * In Minecraft, RandomSource is an interface, not a Random subclass.
 */
public final class RandomSource extends Random {
    private RandomSource(long seed) {
        super(seed);
    }

    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }
}
