// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource(null);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource(player);
    }
}
