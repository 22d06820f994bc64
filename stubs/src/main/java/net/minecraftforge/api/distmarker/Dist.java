// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
