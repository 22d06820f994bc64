// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123771_ = new ParticleOptions() { };
    public static final ParticleOptions f_175830_ = new ParticleOptions() { };
    public static final ParticleOptions f_123798_ = new ParticleOptions() { };
    public static final ParticleOptions f_123808_ = new ParticleOptions() { };

    private ParticleTypes() {
    }
}
