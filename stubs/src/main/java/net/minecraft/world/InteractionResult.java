// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world;

/**
 * The game's InteractionResult also has CONSUME and FAIL.
 */
public enum InteractionResult {
    SUCCESS,
    PASS
}
