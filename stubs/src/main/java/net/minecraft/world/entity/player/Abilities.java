// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building: items are not used up. */
    public boolean f_35937_;
}
