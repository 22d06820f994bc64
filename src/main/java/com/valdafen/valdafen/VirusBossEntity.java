/*
 * Defines a boss Monster whose death hands out rewards. After the parent handling, it drops 14
 * portal_block items and one boss_star. If a Player killed it with f_36079_ under 6000, it raises
 * that to 6000, shows a message and plays a sound. Its goals let it float, melee, wander and look
 * around while it targets the nearest visible Player. createAttributes sets four attribute values,
 * one more than the smaller mobs.
 */
package com.valdafen.valdafen;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class VirusBossEntity extends Monster {

    public VirusBossEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_6667_(@Nonnull DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);

        // Drop 14 Portal Blocks
        ItemStack portalStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(valdafen.MODID, "portal_block")), 14);
        // Items are looked up by id in ForgeRegistries.ITEMS under valdafen.MODID, so these names
        // must match the ids the items were registered with.
        this.m_19983_(portalStack);

        // Drop 1 Boss Star
        ItemStack starStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(valdafen.MODID, "boss_star")), 1);
        this.m_19983_(starStack);

        // Top the killer's total experience up to 6000 and show the lore message
        if (pDamageSource.m_7639_() instanceof Player player) {
            // For example, 4500 gives an argument of 1500. At 6000 or more nothing is added, and
            // no message or sound plays.
            if (player.f_36079_ < 6000) {
                player.m_6756_(6000 - player.f_36079_);
                
                player.m_5661_(Component.m_237113_("§dBoss defeated! You've gained the Boss Star and hidden powers!"), true);
                // The player's coordinates place the sound at the killer rather than at the boss.
                this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The boss chases at modifier 1.4 and strolls at 1.1, faster than the other mobs here.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 800.0D)
                .m_22268_(Attributes.f_22281_, 67.0D)
                .m_22268_(Attributes.f_22279_, 0.68D)
                .m_22268_(Attributes.f_22277_, 256.0D);
    }
}
