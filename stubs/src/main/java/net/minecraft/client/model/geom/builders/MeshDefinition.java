// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model.geom.builders;

/**
 * Holds no root part, unlike the game's MeshDefinition.
 */
public class MeshDefinition {
}
