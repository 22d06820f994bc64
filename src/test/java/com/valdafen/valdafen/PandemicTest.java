/*
 * Exercises the pandemic clock: overworld ticks advance the static totalTicksPassed, which sets
 * virusLevel. Each stage's effects on players and creatures, the immunity countdown, the medicine
 * item and the THE_END_OF_THE_VIRUS reset are checked against that level. The stage helper places
 * the clock one tick before a stage, so a single tick(1) starts it. Tests that depend on the
 * player's timing set f_19797_ just before ticking.
 */
package com.valdafen.valdafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class PandemicTest extends GameTest {
    private static final String SANITY = valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY;

    /** Sets the clock so that the next overworld tick starts the stage. */
    private static void stage(int stage) {
        // Stage 1 begins at 180000 and each later stage 12000 after the one before. stage(3)
        // therefore sets 180000 + 24000 - 1 = 203999, and the next tick reaches 204000.
        valdafen.PandemicSystem.totalTicksPassed = 180000 + (stage - 1) * 12000 - 1;
    }

    private static List<Integer> buffs(LivingEntity entity) {
        // Durations of four effects in a fixed order, with 0 for an absent effect so that whole
        // lists compare directly.
        return List.of(MobEffects.f_19606_, MobEffects.f_19596_, MobEffects.f_19603_, MobEffects.f_19600_).stream()
                .map(effect -> entity.m_21124_(effect) == null ? 0 : entity.m_21124_(effect).m_19557_()).toList();
    }

    @Test
    void theEndOfTheVirusPurgesThePandemic() {
        // Stage 5 has cut max health to 12 before the cure, so its return to 20 can be seen.
        stage(5);
        tick(1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 120, 0));
        player.getPersistentData().m_128405_(SANITY, 9000);
        assertEquals(12.0, player.m_21051_(Attributes.f_22276_).m_22115_());
        assertTrue(click(valdafen.THE_END_OF_THE_VIRUS.get(), new BlockPos(1, 64, 1), ItemStack.f_41583_));
        // The ended pandemic stays ended on the next overworld tick.
        tick(1);
        assertEquals(List.of(-1, -1, 0, 0), List.of(valdafen.virusLevel, valdafen.PandemicSystem.virusLevel,
                valdafen.totalTicksPassed, valdafen.PandemicSystem.totalTicksPassed));
        // All effects, including the blindness added above, are gone, max health is back to 20 and
        // full, and the sanity key is removed rather than zeroed.
        assertEquals(List.of(), player.m_21220_());
        assertEquals(20.0, player.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.getPersistentData().m_128441_(SANITY));
        assertTrue(lastMessage(player).contains("terminated"));
        assertEquals(2, overworld.sounds.size());
    }

    @Test
    void medicineGivesImmunityBuffsAndABottle() {
        ItemStack medicine = new ItemStack(valdafen.BORNITE_MEDICINE.get());
        assertEquals(UseAnim.DRINK, medicine.m_41720_().m_6164_(medicine));
        assertEquals(32, medicine.m_41720_().m_8105_(medicine));
        player.getPersistentData().m_128405_(SANITY, 100);
        // A single-item stack is used up, and a glass bottle stack comes back in its place.
        ItemStack left = medicine.m_41720_().m_5922_(medicine, overworld, player);
        assertSame(Items.f_42590_, left.m_41720_());
        assertEquals(24000, player.getPersistentData().m_128451_("valdafen.bornite_immunity"));
        // 100 plus 3600 gives 3700: the medicine adds 3600 sanity ticks on top of the current
        // value rather than setting it.
        assertEquals(3700, player.getPersistentData().m_128451_(SANITY));
        assertEquals(List.of(3600, 3600, 3600, 3600), buffs(player));
        assertTrue(lastMessage(player).contains("Side Effect"));
        assertSame(SoundEvents.f_12321_, overworld.sounds.get(0).sound());
        // Eating takes one from a larger stack, and the bottle goes to the inventory.
        ItemStack two = new ItemStack(valdafen.BORNITE_MEDICINE.get(), 2);
        // With two items, the same stack object comes back shrunk to one, and the empty bottle
        // goes into the inventory.
        assertSame(two, two.m_41720_().m_5922_(two, overworld, player));
        assertEquals(1, two.m_41613_());
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42590_));
    }

    @Test
    void finishUsingItemBuffsPlayersOnly() {
        Villager villager = spawn(EntityType.f_20492_, overworld, 1, 64, 1);
        // Called directly with an empty stack, a non-player user gets none of the four effects.
        new valdafen.PandemicSystem().finishUsingItem(ItemStack.f_41583_, overworld, villager);
        assertEquals(List.of(0, 0, 0, 0), buffs(villager));
        new valdafen.PandemicSystem().finishUsingItem(ItemStack.f_41583_, overworld, player);
        assertEquals(List.of(3600, 3600, 3600, 3600), buffs(player));
        assertTrue(lastMessage(player).contains("BORNITE EFFECT"));
    }

    @Test
    void clockStepsThroughTheStagesInTheOverworldOnly() {
        // 179998 plus one tick is still before 180000, so the level stays 0; the second tick
        // reaches 180000 and level 1.
        valdafen.PandemicSystem.totalTicksPassed = 179998;
        tick(1);
        assertEquals(0, valdafen.PandemicSystem.virusLevel);
        tick(1);
        assertEquals(180000, valdafen.PandemicSystem.totalTicksPassed);
        assertEquals(1, valdafen.PandemicSystem.virusLevel);
        // A level tick for the virus dimension leaves the clock alone, so only overworld ticks
        // count.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(virus, TickEvent.Phase.END));
        assertEquals(180000, valdafen.PandemicSystem.totalTicksPassed);
        stage(2);
        tick(1);
        assertEquals(2, valdafen.PandemicSystem.virusLevel);
        // 400000 is far past stage 7's start at 180000 + 6 * 12000 = 252000, and the level still
        // reads 7.
        valdafen.PandemicSystem.totalTicksPassed = 400000;
        tick(1);
        assertEquals(7, valdafen.PandemicSystem.virusLevel);
    }

    @Test
    void stagesStrikePlayersAndCreatures() {
        Villager villager = spawn(EntityType.f_20492_, overworld, 1, 64, 1);
        DarkbloodEntity darkblood = spawn(valdafen.DARKBLOOD.get(), overworld, 2, 64, 2);
        stage(3);
        // With f_19797_ at 59 before the tick, stage 3 gives 120 ticks of two effects and
        // amplifier 1 of a third.
        player.f_19797_ = 59;
        tick(1);
        assertEquals(120, player.m_21124_(MobEffects.f_19610_).m_19557_());
        assertEquals(120, player.m_21124_(MobEffects.f_19597_).m_19557_());
        assertEquals(1, player.m_21124_(MobEffects.f_19599_).m_19564_());
        stage(6);
        player.f_19797_ = 99;
        tick(1);
        // At stage 6 the villager dies, while darkblood keeps all 30 health and the player keeps
        // 20; stage 7 then kills the player.
        assertEquals(0.0F, villager.m_21223_());
        assertEquals(30.0F, darkblood.m_21223_());
        assertEquals(20.0F, player.m_21223_());
        stage(7);
        tick(1);
        assertEquals(0.0F, player.m_21223_());
        assertTrue(lastMessage(player).contains("FINAL STAGE"));
    }

    @Test
    void immunitySkipsTheStagesUntilItRunsOut() {
        // Immunity of 2 counts down by one per checked tick. After the first it reads 1 and
        // blindness is skipped; after the second it has worn off and the same tick applies
        // blindness.
        valdafen.PandemicSystem.grantImmunity(player, 2);
        stage(1);
        player.f_19797_ = 59;
        tick(1);
        assertNull(player.m_21124_(MobEffects.f_19610_));
        assertEquals(1, player.getPersistentData().m_128451_("valdafen.bornite_immunity"));
        player.f_19797_ = 59;
        tick(1);
        assertTrue(player.messages.get(0).getString().contains("worn off"));
        assertEquals(120, player.m_21124_(MobEffects.f_19610_).m_19557_());
    }

    @Test
    void maxHealthIsCutOnlyFromTwentyAndSixteen() {
        stage(4);
        // Stage 4 cuts 20 to 16 once; a second tick in that stage neither cuts again nor sends
        // another message.
        tick(1);
        assertEquals(16.0, player.m_21051_(Attributes.f_22276_).m_22115_());
        tick(1);
        assertEquals(16.0, player.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(1, player.messages.size());
        // Once max health is set back to 20, stage 5 brings it to 12 within one tick and adds two
        // messages, 3 in all.
        player.m_21051_(Attributes.f_22276_).m_22100_(20.0);
        stage(5);
        tick(1);
        assertEquals(12.0, player.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(3, player.messages.size());
        // 18 is neither 20 nor 16, so no cut applies and it stays 18.
        player.m_21051_(Attributes.f_22276_).m_22100_(18.0);
        tick(1);
        assertEquals(18.0, player.m_21051_(Attributes.f_22276_).m_22115_());
    }
}
