/*
 * Checks what mod loading leaves behind: mod-namespaced registry counts, setup lines in
 * target/game.log, packets decoded by their leading byte, creative tab contents and order, mob
 * attributes and goals, and client render types, renderers and textures. The helpers turn
 * registries and goal selectors into counts and joined strings, so one string comparison pins both
 * membership and order.
 */
package com.valdafen.valdafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdafen.valdafen.entity.custom.StalkerEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    private static long modEntries(ForgeRegistry<?> registry) {
        // Only keys whose namespace equals MODID are counted, so vanilla entries never change the
        // totals.
        return registry.getKeys().stream().filter(id -> id.namespace().equals(valdafen.MODID)).count();
    }

    private static String ids(List<ItemStack> stacks) {
        return stacks.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).path()).collect(Collectors.joining(" "));
    }

    @Test
    void loadingRegistersEverythingAndJoinsTheBuses() throws Exception {
        // 9 blocks, 27 items, 4 entity types, one sound and one creative tab; any new registration
        // changes these numbers.
        assertEquals(9, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(27, modEntries(ForgeRegistries.ITEMS));
        assertEquals(4, modEntries(ForgeRegistries.ENTITY_TYPES));
        assertEquals(1, modEntries(ForgeRegistries.SOUND_EVENTS));
        assertEquals(1, modEntries(ForgeRegistry.of(Registries.f_279569_)));
        // The log is the one written during loading; the three lines show that common, server and
        // client setup each ran.
        String log = Files.readString(Path.of("target/game.log"));
        assertTrue(log.contains("BORNITE MOD SETUP STARTED"));
        assertTrue(log.contains("Bornite mod activated on server!"));
        assertTrue(log.contains("Bornite mod ready on client!"));
        // Packet 1 is SyncSanityPacket, packet 0 JumpscarePacket.
        valdafen.INSTANCE.receive(new FriendlyByteBuf().writeByte(1).writeInt(4321));
        // SyncSanityPacket carries one int, which the client stores under UNDERGROUND_TICKS_KEY on
        // its own player.
        assertEquals(4321, Minecraft.m_91087_().f_91074_.getPersistentData().m_128451_(valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY));
        // JumpscarePacket reads two ints after its leading byte and plays JUMPSCARE_SCREAM_SOUND
        // in the client level.
        valdafen.INSTANCE.receive(new FriendlyByteBuf().writeByte(0).writeInt(1).writeInt(2));
        assertSame(valdafen.JUMPSCARE_SCREAM_SOUND.get(), Minecraft.m_91087_().f_91073_.sounds.get(0).sound());
    }

    @Test
    void creativeTabsHoldTheirItems() {
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation(valdafen.MODID, "bornite_tab"));
        assertSame(valdafen.BORNITE.get(), tab.m_40787_().m_41720_());
        // The string follows the tab's order, so adding an item anywhere means editing it at that
        // place.
        assertEquals("portal_igniter portal_block bornite_ore bornite_block quarantine_block bornite_nugget strengthened_bornite_nugget"
                + " bornite strengthened_bornite blood_bottle bornite_medicine bornite_helmet bornite_chestplate bornite_leggings"
                + " bornite_boots bornite_sword bornite_pickaxe bornite_axe virus_mill sieve virus_dust dried_virus cartridge boss_star"
                + " the_end_of_the_virus", ids(tab.m_260957_()));
        // bornite_axe appears in both combat and tools_and_utilities, virus_mill and
        // the_end_of_the_virus go to natural_blocks, and sieve goes to building_blocks.
        Map<String, String> vanilla = Map.of(
                "natural_blocks", "bornite_ore bornite_block quarantine_block virus_mill the_end_of_the_virus",
                "ingredients", "bornite strengthened_bornite blood_bottle bornite_medicine virus_dust",
                "combat", "bornite_helmet bornite_chestplate bornite_leggings bornite_boots bornite_sword bornite_axe cartridge boss_star",
                "tools_and_utilities", "bornite_pickaxe bornite_axe",
                "building_blocks", "sieve");
        vanilla.forEach((name, items) -> assertEquals(items,
                ids(ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("minecraft", name)).m_260957_())));
    }

    private static String goals(GoalSelector selector) {
        // Each goal reads as its priority and then the goal class's simple name, so renaming a
        // goal class or changing its priority breaks the strings below.
        return selector.getAvailableGoals().stream().map(g -> g.priority() + " " + g.goal().getClass().getSimpleName())
                .collect(Collectors.joining(", "));
    }

    private void assertMob(EntityType<? extends Mob> type, double health, double damage, String goals, String targets) {
        // Nothing is ticked, so attributes and goals are checked as they stand right after
        // m_20615_ returns.
        Mob mob = type.m_20615_(overworld);
        assertEquals(health, mob.m_21233_());
        assertEquals(damage, mob.m_21133_(Attributes.f_22281_));
        assertEquals(goals, goals(mob.f_21345_));
        assertEquals(targets, goals(mob.f_21346_));
    }

    @Test
    void mobsGetTheirAttributesAndGoals() {
        // The three chase goals are shared; the villager and the boss add LookAtPlayerGoal at 4,
        // and the boss also adds RandomLookAroundGoal at 5. The stalker has only two goals, no
        // target goals and 0 damage.
        String chase = "1 FloatGoal, 2 MeleeAttackGoal, 3 WaterAvoidingRandomStrollGoal";
        assertMob(valdafen.DARKBLOOD.get(), 30, 5, chase, "1 NearestAttackableTargetGoal");
        assertMob(valdafen.VENGEFUL_VILLAGER.get(), 26, 4, chase + ", 4 LookAtPlayerGoal", "1 NearestAttackableTargetGoal");
        assertMob(valdafen.STALKER.get(), 40, 0, "1 FloatGoal, 2 LookAtPlayerGoal", "");
        assertMob(valdafen.VIRUS_BOSS.get(), 300, 12, chase + ", 4 LookAtPlayerGoal, 5 RandomLookAroundGoal", "1 NearestAttackableTargetGoal");
        assertEquals(40, valdafen.VIRUS_BOSS.get().m_20615_(overworld).m_21133_(Attributes.f_22277_));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void clientSetupMakesRenderersAndLayers() {
        assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(valdafen.SIEVE.get().m_49966_()));
        assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(valdafen.DRIED_VIRUS.get().m_49966_()));
        // Renderers are built from an empty context. Each one's texture for a newly made mob must
        // be textures/entity/<name>.png under MODID and must exist on the test classpath under
        // assets/.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
        Map<EntityType<?>, String> textures = Map.of(valdafen.VIRUS_BOSS.get(), "virus_boss", valdafen.VENGEFUL_VILLAGER.get(), "vengeful_villager",
                valdafen.STALKER.get(), "stalker", valdafen.DARKBLOOD.get(), "darkblood");
        textures.forEach((type, name) -> {
            ResourceLocation texture = ((EntityRenderer) renderers.get(type)).m_5478_(type.m_20615_(overworld));
            assertEquals(new ResourceLocation(valdafen.MODID, "textures/entity/" + name + ".png"), texture);
            assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()));
        });
        // The boss renderer's model must be VirusBossModel, and STALKER must produce a
        // StalkerEntity.
        assertInstanceOf(VirusBossModel.class, ((MobRenderer<?, ?>) renderers.get(valdafen.VIRUS_BOSS.get())).m_7200_());
        assertInstanceOf(StalkerEntity.class, valdafen.STALKER.get().m_20615_(overworld));
    }
}
