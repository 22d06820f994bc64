// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    default boolean m_188499_() {
        return m_188503_(2) == 1;
    }

    default double m_188500_() {
        // Only 24 random bits; the game's doubles use 53.
        return m_188503_(1 << 24) / (double) (1 << 24);
    }

    static RandomSource create() {
        return new Random()::nextInt;
    }
}
