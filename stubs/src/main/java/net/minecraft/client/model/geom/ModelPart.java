// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model.geom;

/** A baked model; the stand-in draws nothing, so the part holds nothing. */
public class ModelPart {
}
