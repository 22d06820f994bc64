// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/** A loot entry for one item, with the conditions and functions its builder was given. */
public class LootItem {
    public final Item item;
    public final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    public final List<SetItemCountFunction> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    /**
     * No weight or quality is kept, and the entry itself is answered rather than a builder.
     */
    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item.m_5456_());
    }

    public LootItem m_79080_(LootItemRandomChanceCondition condition) {
        conditions.add(condition);
        return this;
    }

    public LootItem m_79078_(SetItemCountFunction function) {
        functions.add(function);
        return this;
    }
}
