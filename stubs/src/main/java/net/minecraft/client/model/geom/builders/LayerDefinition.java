// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    /**
     * Drops the mesh and sizes; the game's definition keeps them to bake.
     */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition();
    }

    public ModelPart m_171564_() {
        return new ModelPart();
    }
}
