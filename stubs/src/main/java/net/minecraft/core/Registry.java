// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.core;

public interface Registry<T> {
}
