// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client;

public class Options {
    /** F1: the HUD is hidden. */
    public boolean f_92062_;
}
