/*
 * Covers trips to and from the virus dimension and its arena: the portal igniter on PORTAL_BLOCK,
 * VirusTeleporter.placeEntity building the arena and boss once, logging of a missing arena file,
 * and the boss's death. arena() reads the virus_arena template from the virus level, and its
 * placedAt list counts every placement.
 */
package com.valdafen.valdafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import org.junit.jupiter.api.Test;

class VirusDimensionTest extends GameTest {
    private StructureTemplate arena() {
        // get() assumes the template is present in the virus level's template manager.
        return virus.m_215082_().m_230407_(new ResourceLocation(valdafen.MODID, "virus_arena")).get();
    }

    private static List<Double> position(net.minecraft.world.entity.Entity entity) {
        return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    @Test
    void portalIgniterTakesThePlayerToTheArenaAndBack() {
        ItemStack igniter = new ItemStack(valdafen.PORTAL_IGNITER.get());
        // On the first trip the player lands at 0, 102, 0 and the boss at 0.5, 101, 0.5, with the
        // arena corner at -15, 99, -15, 15 blocks back on x and z from the landing spot.
        assertTrue(click(valdafen.PORTAL_BLOCK.get(), new BlockPos(3, 64, 3), igniter));
        assertSame(virus, player.m_9236_());
        assertEquals(List.of(0.0, 102.0, 0.0), position(player));
        assertEquals(List.of(0.5, 101.0, 0.5), position(virus.m_45976_(VirusBossEntity.class, null).get(0)));
        assertEquals(List.of(new BlockPos(-15, 99, -15)), arena().placedAt);
        assertTrue(lastMessage(player).contains("Virus Arena"));
        // Each use adds one damage to the igniter: 1 after going in and 2 after coming back.
        assertEquals(1, igniter.m_41773_());
        assertSame(SoundEvents.f_11852_, overworld.sounds.get(0).sound());
        // The portal block is now set in the virus dimension, the player's current level, and the
        // trip back lands at 0, 65, 0 in the overworld.
        assertTrue(click(valdafen.PORTAL_BLOCK.get(), new BlockPos(0, 101, 2), igniter));
        assertSame(overworld, player.m_9236_());
        assertEquals(List.of(0.0, 65.0, 0.0), position(player));
        assertEquals(2, igniter.m_41773_());
        // A second trip in finds the arena built: no new placement and no second boss.
        click(valdafen.PORTAL_BLOCK.get(), new BlockPos(3, 64, 3), igniter);
        assertSame(virus, player.m_9236_());
        assertEquals(1, arena().placedAt.size());
        assertEquals(1, virus.m_45976_(VirusBossEntity.class, null).size());
    }

    @Test
    void teleporterBuildsEachArenaOnce() {
        VirusTeleporter teleporter = new VirusTeleporter();
        for (int trip = 0; trip < 2; trip++) {
            // The lambda moves the player to 40, 80, 40 in the virus level; running the trip twice
            // checks that the second visit places nothing new.
            teleporter.placeEntity(player, overworld, virus, 0, portal -> {
                player.m_8999_(virus, 40, 80, 40, 0, 0);
                return player;
            });
        }
        // Around a landing at 40, 80, 40: VIRUS_CORE_BLOCK is at y 79, m_46859_ holds at the
        // landing spot, the arena corner is at 25, 79, 25 and the single boss is at 40.5, 81,
        // 40.5.
        assertTrue(virus.m_8055_(new BlockPos(40, 79, 40)).m_60713_(valdafen.VIRUS_CORE_BLOCK.get()));
        assertTrue(virus.m_46859_(new BlockPos(40, 80, 40)));
        assertEquals(List.of(new BlockPos(25, 79, 25)), arena().placedAt);
        assertEquals(List.of(40.5, 81.0, 40.5), position(virus.m_45976_(VirusBossEntity.class, null).get(0)));
        assertEquals(1, virus.m_45976_(VirusBossEntity.class, null).size());
    }

    @Test
    void missingArenaIsLoggedAndThePlayerStillGoes() throws Exception {
        ClassLoader game = Thread.currentThread().getContextClassLoader();
        // The wrapping loader hides only virus_arena.nbt and delegates everything else; the
        // finally puts the game loader back so later tests find the file.
        Thread.currentThread().setContextClassLoader(new ClassLoader(game) {
            @Override
            public URL getResource(String name) {
                return name.endsWith("virus_arena.nbt") ? null : super.getResource(name);
            }
        });
        try {
            new VirusTeleporter().placeEntity(player, overworld, virus, 0, portal -> player);
            click(valdafen.PORTAL_BLOCK.get(), new BlockPos(3, 64, 3), new ItemStack(valdafen.PORTAL_IGNITER.get()));
        } finally {
            Thread.currentThread().setContextClassLoader(game);
        }
        // Without the file the trip still happens, no boss appears, and both log lines are
        // written.
        assertSame(virus, player.m_9236_());
        assertEquals(List.of(), virus.m_45976_(VirusBossEntity.class, null));
        String log = Files.readString(Path.of("target/game.log"));
        assertTrue(log.contains("CRITICAL ERROR: virus_arena.nbt structure file is missing!"));
        assertTrue(log.contains("ATTENTION, BOSS: The virus_arena.nbt file was not found"));
    }

    @Test
    void bossDropsItsLootAndTopsUpTheKiller() {
        VirusBossEntity boss = spawn(valdafen.VIRUS_BOSS.get(), virus, 0.5, 101, 0.5);
        // Starting f_36079_ at 1000 shows that the kill raises it to 6000.
        player.f_36079_ = 1000;
        boss.m_6469_(virus.m_269111_().m_269075_(player), 1000);
        List<ItemStack> drops = virus.m_45976_(ItemEntity.class, null).stream().map(ItemEntity::m_32055_).toList();
        // Drops come in order: 14 PORTAL_BLOCK_ITEM first, then BOSS_STAR.
        assertSame(valdafen.PORTAL_BLOCK_ITEM.get(), drops.get(0).m_41720_());
        assertEquals(14, drops.get(0).m_41613_());
        assertSame(valdafen.BOSS_STAR.get(), drops.get(1).m_41720_());
        assertEquals(6000, player.f_36079_);
        assertTrue(lastMessage(player).contains("Boss defeated"));
        assertSame(SoundEvents.f_12275_, virus.sounds.get(0).sound());
        int messages = player.messages.size();
        // A second boss killed by the same player changes nothing: f_36079_ stays at 6000, with no
        // new message and no new sound.
        spawn(valdafen.VIRUS_BOSS.get(), virus, 0.5, 101, 0.5).m_6469_(virus.m_269111_().m_269075_(player), 1000);
        assertEquals(6000, player.f_36079_);
        assertEquals(messages, player.messages.size());
        assertEquals(1, virus.sounds.size());
    }
}
