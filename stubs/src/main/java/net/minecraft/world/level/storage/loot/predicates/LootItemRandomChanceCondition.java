// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot.predicates;

/**
 * Only keeps the probability; nothing here rolls it.
 */
public class LootItemRandomChanceCondition {
    public final float probability;

    private LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public static LootItemRandomChanceCondition m_81927_(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }
}
