// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

/** The attribute suppliers by entity type: the vanilla ones here, the mods' from EntityAttributeCreationEvent. */
public final class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.f_20532_, new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.1D)
                    .m_22268_(Attributes.f_22281_, 1.0D).m_22265_(),
            EntityType.f_20492_, new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.5D)
                    .m_22268_(Attributes.f_22277_, 48.0D).m_22265_()));

    private DefaultAttributes() {
    }

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }
}
