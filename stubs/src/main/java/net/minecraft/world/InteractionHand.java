// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
