// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
