// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, MobCategory.MISC, "player");
    public static final EntityType<Villager> f_20492_ = new EntityType<>(Villager::new, MobCategory.CREATURE, "villager");
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(null, MobCategory.MISC, "item");
    private final EntityFactory<T> factory;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, String id) {
        this.factory = factory;
        this.id = id;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /**
         * Width and height are ignored in this stub, unlike Minecraft, where they set the entity's
         * bounding box.
         */
        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, id);
        }
    }
}
