// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.levelgen.structure;

/**
 * Lacks the codec method of the game's interface.
 */
public interface StructureType<S> {
}
