/*
 * Defines a hostile Monster that hunts players. The goals added to f_21345_ let it float, melee
 * and wander, f_21346_ targets the nearest Player, and createAttributes sets three values on
 * Monster.m_33035_.
 */
package com.valdafen.valdafen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkbloodEntity extends Monster {

    public DarkbloodEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // The numbers order the goals, so FloatGoal at 1 ranks ahead of melee at 2 and strolling
        // at 3.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Speed modifier is 1.3, and false stops the chase once the target is out of sight.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 5.0D);
    }
}
