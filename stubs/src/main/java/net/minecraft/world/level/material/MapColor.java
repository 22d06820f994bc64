// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.material;

/**
 * Holds no id or colour, unlike the game's.
 */
public class MapColor {
    public static final MapColor f_283889_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
}
