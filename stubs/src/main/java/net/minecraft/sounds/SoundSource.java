// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.sounds;

/**
 * The game's SoundSource has more values, such as MUSIC and WEATHER.
 */
public enum SoundSource {
    MASTER,
    HOSTILE,
    BLOCKS,
    PLAYERS,
    AMBIENT
}
