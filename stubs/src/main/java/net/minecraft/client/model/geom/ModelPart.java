// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.MeshDefinition;

/** A baked model; the stand-in draws nothing, so it keeps only the mesh and texture size it was baked from. */
public class ModelPart {
    public final MeshDefinition mesh;
    public final int textureWidth;
    public final int textureHeight;

    public ModelPart(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }
}
