// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * The block is not kept here, unlike Minecraft's BlockItem.
     */
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
    }
}
