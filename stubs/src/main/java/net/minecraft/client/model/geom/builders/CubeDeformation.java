// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model.geom.builders;

/**
 * Holds no grow sizes, unlike the game's CubeDeformation.
 */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation();
}
