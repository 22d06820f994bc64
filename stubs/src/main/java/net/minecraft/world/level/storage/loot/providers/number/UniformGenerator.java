// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot.providers.number;

/**
 * Only stores the bounds and draws no numbers.
 */
public class UniformGenerator {
    public final float min;
    public final float max;

    private UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }
}
