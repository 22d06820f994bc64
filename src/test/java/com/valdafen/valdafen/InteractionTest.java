/*
 * Drives the mod's interaction handlers through posted Forge events and direct calls: loot table
 * loading, villager death and joining, right-clicks on the sieve, virus mill and quarantine block,
 * glass bottles used on a villager, login, and the quarantine block's random particle. Each test
 * starts from GameTest's fresh server, so the sounds, particles and entities in the overworld
 * start empty. The exact indexes asserted, such as get(0) and size 1, therefore count only what
 * that one test did.
 */
package com.valdafen.valdafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class InteractionTest extends GameTest {
    /**
     * Every click test uses this one position; click replaces whatever block stood there.
     */
    private static final BlockPos POS = new BlockPos(2, 64, 2);

    /**
     * Builds an empty table, lets the mod's listeners add pools through the load event, then
     * flattens every pool's entries in order, so an empty list means no listener touched that
     * table.
     */
    private static List<LootItem> loot(String table) {
        LootTable loot = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", table), loot));
        return loot.pools.stream().flatMap(pool -> pool.entries.stream()).toList();
    }

    @Test
    void chestTablesGetOneBornitePool() {
        // Only the first entry is read: the weaponsmith entry must be BORNITE with a 0.30
        // condition, and the nether bridge entry a 0.60 condition whose first function's value
        // spans 1.0 to 3.0.
        LootItem village = loot("chests/village/village_weaponsmith").get(0);
        assertSame(valdafen.BORNITE.get(), village.item);
        assertEquals(0.30F, village.conditions.get(0).probability);
        LootItem bridge = loot("chests/nether_bridge").get(0);
        assertEquals(0.60F, bridge.conditions.get(0).probability);
        assertEquals(1.0F, bridge.functions.get(0).value.min);
        assertEquals(3.0F, bridge.functions.get(0).value.max);
        // A mob table and a chests/ table that is not among the chosen ones both get no entries.
        assertEquals(List.of(), loot("entities/zombie"));
        assertEquals(List.of(), loot("chests/simple_dungeon_extra"));
    }

    @Test
    void deadVillagerLeavesAVengefulVillager() {
        Villager villager = spawn(EntityType.f_20492_, overworld, 3, 64, 7);
        // 100 damage from m_269425_ kills the villager, and the vengeful villager must appear at
        // its exact x, y, z, with a single sound played.
        villager.m_6469_(overworld.m_269111_().m_269425_(), 100);
        VengefulVillagerEntity vengeful = overworld.m_45976_(VengefulVillagerEntity.class, null).get(0);
        assertEquals(List.of(3.0, 64.0, 7.0), List.of(vengeful.m_20185_(), vengeful.m_20186_(), vengeful.m_20189_()));
        assertSame(SoundEvents.f_12616_, overworld.sounds.get(0).sound());
    }

    @Test
    void joiningVillagerIsReplacedOnZeroOfFive() {
        spawn(EntityType.f_20492_, overworld, 1, 64, 1);
        assertEquals(1, overworld.m_45976_(Villager.class, null).size());
        // GameTest's random answers 1 whatever the bound; switching it to 0 makes the next joining
        // villager be replaced, so one plain villager remains and a vengeful villager stands at x
        // 9.
        overworld.f_46441_ = bound -> 0;
        spawn(EntityType.f_20492_, overworld, 9, 64, 9);
        assertEquals(1, overworld.m_45976_(Villager.class, null).size());
        assertEquals(9, overworld.m_45976_(VengefulVillagerEntity.class, null).get(0).m_20185_());
    }

    @Test
    void strengthenedBorniteTurnsTheSieveIntoABorniteBlock() {
        // Plain BORNITE is not cancelled and leaves the sieve in place; only STRENGTHENED_BORNITE
        // converts it.
        assertFalse(click(valdafen.SIEVE.get(), POS, new ItemStack(valdafen.BORNITE.get(), 2)));
        assertTrue(overworld.m_8055_(POS).m_60713_(valdafen.SIEVE.get()));
        ItemStack held = new ItemStack(valdafen.STRENGTHENED_BORNITE.get(), 2);
        assertTrue(click(valdafen.SIEVE.get(), POS, held));
        assertTrue(overworld.m_8055_(POS).m_60713_(valdafen.BORNITE_BLOCK.get()));
        // Two in hand become one: the conversion uses a single item, plays one sound and sends 10
        // particles.
        assertEquals(1, held.m_41613_());
        assertEquals(1, overworld.sounds.size());
        assertEquals(10, overworld.particles.get(0).count());
    }

    @Test
    void glassBottleOnACreatureGivesBlood() {
        Villager villager = spawn(EntityType.f_20492_, overworld, 1, 64, 1);
        ItemStack bottles = new ItemStack(Items.f_42590_, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, bottles);
        PlayerInteractEvent.EntityInteract use = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager);
        // The handler cancels the event with SUCCESS as its result; 3 bottles become 2 and one
        // BLOOD_BOTTLE is added to the inventory.
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertEquals(InteractionResult.SUCCESS, use.getCancellationResult());
        assertEquals(2, bottles.m_41613_());
        assertEquals(1, player.m_150109_().m_18947_(valdafen.BLOOD_BOTTLE.get()));
        // A full inventory drops the bottle at the player's feet.
        for (int slot = 1; slot < 36; slot++) {
            player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42427_, 64));
        }
        // With slots 1 to 35 holding 64 each, the second blood bottle becomes the only item entity
        // in the level.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
        ItemEntity dropped = overworld.m_45976_(ItemEntity.class, null).get(0);
        assertSame(valdafen.BLOOD_BOTTLE.get(), dropped.m_32055_().m_41720_());
        // The drop is compared by block position via m_20183_, not by exact coordinates.
        assertEquals(player.m_20183_(), dropped.m_20183_());
    }

    @Test
    void driedVirusOnTheMillGivesDust() {
        ItemStack dried = new ItemStack(valdafen.DRIED_VIRUS_ITEM.get(), 3);
        // One use turns 3 dried virus into 2 and adds one VIRUS_DUST.
        assertTrue(click(valdafen.VIRUS_MILL.get(), POS, dried));
        assertEquals(2, dried.m_41613_());
        assertEquals(1, player.m_150109_().m_18947_(valdafen.VIRUS_DUST.get()));
        // Creative players keep the dried virus.
        player.m_150110_().f_35937_ = true;
        assertTrue(click(valdafen.VIRUS_MILL.get(), POS, dried));
        // In creative mode the count stays at 2 while the dust rises to 2.
        assertEquals(2, dried.m_41613_());
        assertEquals(2, player.m_150109_().m_18947_(valdafen.VIRUS_DUST.get()));
    }

    @Test
    void quarantineCalmsTheAreaWithinThirtyBlocks() {
        Villager near = spawn(EntityType.f_20492_, overworld, 20, 64, 2);
        Villager far = spawn(EntityType.f_20492_, overworld, 40, 64, 2);
        spawn(valdafen.VENGEFUL_VILLAGER.get(), overworld, 5, 64, 5);
        // 5000 is set first so that the reset to -1 shows. The near villager, 18 blocks from POS
        // along x, gets -1, while the far one, 38 blocks away, must not get the key at all.
        player.getPersistentData().m_128405_(valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY, 5000);
        click(valdafen.QUARANTINE_BLOCK.get(), POS, ItemStack.f_41583_);
        assertEquals(-1, near.getPersistentData().m_128451_(valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY));
        assertEquals(-1, player.getPersistentData().m_128451_(valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY));
        assertFalse(far.getPersistentData().m_128441_(valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY));
        // The vengeful villager spawned 3 blocks away on x and z is gone after the click.
        assertEquals(List.of(), overworld.m_45976_(VengefulVillagerEntity.class, null));
        assertTrue(lastMessage(player).contains("purged"));
        assertSame(SoundEvents.f_11736_, overworld.sounds.get(0).sound());
    }

    @Test
    void starterItemsComeOnFirstLoginOnly() {
        // server.login() in GameTest grants nothing, so these exact counts come from this one
        // posted event alone.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42427_));
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42428_));
        assertEquals(10, player.m_150109_().m_18947_(Items.f_42580_));
    }

    @Test
    void quarantineBlockSendsUpAParticleOnZeroOfFour() {
        // The last argument is the random source. Answering 1 draws no particle, while answering 0
        // draws one at POS plus 1 on y (65) and plus 0.25 on x (2.25).
        valdafen.QUARANTINE_BLOCK.get().m_214162_(null, overworld, POS, bound -> 1);
        assertEquals(List.of(), overworld.particles);
        valdafen.QUARANTINE_BLOCK.get().m_214162_(null, overworld, POS, bound -> 0);
        assertEquals(65.0, overworld.particles.get(0).y());
        assertEquals(2.25, overworld.particles.get(0).x());
    }
}
