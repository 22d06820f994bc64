// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block f_50016_ = create();
    public static final Block f_49998_ = create();
    public static final Block f_50069_ = create();
    public static final Block f_50075_ = create();
    public static final Block f_50273_ = create();
    public static final Block f_50705_ = create();

    private Blocks() {
    }

    /**
     * Every block gets the same empty properties, unlike the game's, which differ per block.
     */
    private static Block create() {
        return new Block(BlockBehaviour.Properties.m_284310_());
    }
}
