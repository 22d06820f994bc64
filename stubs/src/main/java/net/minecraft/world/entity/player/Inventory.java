// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;

    /** Merges into stacks of the same item, then fills empty slots; false when some of the stack is left over. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int slot = 0; slot < items.size() && !stack.m_41619_(); slot++) {
                ItemStack held = items.get(slot);
                // Stacks merge when the item alone matches, and no slot is tried first, unlike
                // Minecraft, which also matches tags and tries the selected slot and offhand
                // first.
                if (pass == 0 && held.m_41720_() == stack.m_41720_()) {
                    int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                    held.m_41764_(held.m_41613_() + moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && held.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    items.set(slot, new ItemStack(stack.m_41720_(), moved));
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public int m_18947_(Item item) {
        return items.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}
