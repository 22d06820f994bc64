// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class SetItemCountFunction {
    public final UniformGenerator value;

    private SetItemCountFunction(UniformGenerator value) {
        this.value = value;
    }

    /**
     * Takes only a uniform range, while the game takes any number provider.
     */
    public static SetItemCountFunction m_165412_(UniformGenerator value) {
        return new SetItemCountFunction(value);
    }
}
