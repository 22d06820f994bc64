// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item;

/**
 * Only COMMON and EPIC exist here; Minecraft also has UNCOMMON and RARE.
 */
public enum Rarity {
    COMMON,
    EPIC
}
