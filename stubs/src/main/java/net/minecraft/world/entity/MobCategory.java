// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    CREATURE,
    MISC
}
