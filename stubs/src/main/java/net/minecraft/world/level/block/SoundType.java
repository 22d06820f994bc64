// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.block;

/**
 * Carries no sounds, volume or pitch, unlike the game's.
 */
public class SoundType {
    public static final SoundType f_56723_ = new SoundType();
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56744_ = new SoundType();
}
