// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    /**
     * No frozen or duplicate-pool check, unlike Forge's addPool.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }
}
