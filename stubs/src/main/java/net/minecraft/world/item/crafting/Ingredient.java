// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public class Ingredient {
    /**
     * The items are ignored and nothing is matched, unlike the game's.
     */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient();
    }
}
