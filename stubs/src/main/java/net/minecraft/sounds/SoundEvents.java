// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Vanilla sounds, named here by their field names. */
public final class SoundEvents {
    public static final SoundEvent f_11852_ = create("f_11852_");
    public static final SoundEvent f_12616_ = create("f_12616_");
    public static final SoundEvent f_12065_ = create("f_12065_");
    public static final SoundEvent f_12321_ = create("f_12321_");
    public static final SoundEvent f_11736_ = create("f_11736_");
    public static final SoundEvent f_11679_ = create("f_11679_");
    public static final SoundEvent f_12275_ = create("f_12275_");
    public static final SoundEvent f_11770_ = create("f_11770_");
    public static final SoundEvent f_12442_ = create("f_12442_");
    public static final SoundEvent f_11871_ = create("f_11871_");

    private SoundEvents() {
    }

    /**
     * The id path here is the field name, unlike the game's dotted sound names.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
