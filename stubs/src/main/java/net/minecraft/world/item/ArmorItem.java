// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.m_41503_(material.m_266425_(type)));
    }

    public enum Type {
        HELMET(11),
        CHESTPLATE(16),
        LEGGINGS(15),
        BOOTS(13);

        final int durabilityFactor;

        Type(int durabilityFactor) {
            this.durabilityFactor = durabilityFactor;
        }
    }
}
