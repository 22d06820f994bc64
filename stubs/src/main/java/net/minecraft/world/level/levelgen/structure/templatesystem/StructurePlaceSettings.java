// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * Holds no rotation, mirror or processors, unlike the game's.
 */
public class StructurePlaceSettings {
}
