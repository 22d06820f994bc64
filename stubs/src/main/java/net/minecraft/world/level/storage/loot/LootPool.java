// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/**
 * Keeps only the entries, with no rolls or conditions.
 */
public class LootPool {
    public final List<LootItem> entries;

    private LootPool(List<LootItem> entries) {
        this.entries = List.copyOf(entries);
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();

        public Builder m_79076_(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(entries);
        }
    }
}
