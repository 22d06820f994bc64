/*
 * Defines a short-lived Monster that jumps away from players. On each m_8107_ call where m_5776_
 * is false, it counts lifeTicks and removes itself at 160. Otherwise, when a player is close, it
 * blinds them briefly and moves 5 to 10 blocks away on both horizontal axes. Its only goals are
 * floating and watching players up to 30.
 */
package com.valdafen.valdafen.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class StalkerEntity extends Monster {
    private int lifeTicks = 0;

    public StalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 30.0F));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            lifeTicks++;

            // At 160 the mob is removed, and the return skips the player check.
            if (lifeTicks >= 160) {
                this.m_146870_();
                return;
            }

            Player closestPlayer = this.m_9236_().m_45930_(this, 5.0D);
            // 25.0 is 5.0 squared, matching the search radius.
            if (closestPlayer != null && this.m_20280_(closestPlayer) <= 25.0D) {
                this.teleportAwayAndBlind(closestPlayer);
            }
        }
    }

    private void teleportAwayAndBlind(Player player) {
        // Duration 20 and amplifier 0, with both flags false.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0, false, false));
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 0.5F);
        // A draw of 3 gives 8. Each axis picks its sign separately, so the target is a diagonal
        // corner such as (+8, -8).
        int dist = 5 + this.f_19796_.m_188503_(6);
        int offsetX = (this.f_19796_.m_188499_() ? dist : -dist);
        int offsetZ = (this.f_19796_.m_188499_() ? dist : -dist);
        // The vertical offset is the draw minus 1, so a draw of 0 puts the target one block lower.
        BlockPos target = player.m_20183_().m_7918_(offsetX, this.f_19796_.m_188503_(3) - 1, offsetZ);
        this.m_6021_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5);
        this.m_9236_().m_5594_(null, target, SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 0.5F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }
}
