// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item;

/** The vanilla materials that the mod's armor reads, with their durability and defence. */
public enum ArmorMaterials {
    /**
     * Unlike Minecraft's, this enum does not implement ArmorMaterial.
     */
    DIAMOND(33, 3, 8, 6, 3),
    NETHERITE(37, 3, 8, 6, 3);

    private final int durabilityMultiplier;
    private final int[] defense;

    ArmorMaterials(int durabilityMultiplier, int... defense) {
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
    }

    public int m_266425_(ArmorItem.Type type) {
        return type.durabilityFactor * durabilityMultiplier;
    }

    public int m_7366_(ArmorItem.Type type) {
        return defense[type.ordinal()];
    }
}
