// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    /**
     * The location is dropped here; the game's SoundEvent keeps it.
     */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent();
    }
}
