/*
 * Before each test, builds a server with the mod's static pandemic counters reset to 0, looks up
 * the overworld and the virus dimension, and logs in one player. Helpers then tick the server, put
 * entities into a level, right-click a block through the Forge event bus and read the last chat
 * line. The counters are static, so the reset is what keeps one test's clock from leaking into the
 * next.
 */
package com.valdafen.valdafen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;

/** A single-player game of the stand-in with the mod loaded, a fresh pandemic and the player logged in. */
abstract class GameTest {
    MinecraftServer server;
    ServerLevel overworld;
    ServerLevel virus;
    ServerPlayer player;

    @BeforeEach
    void startGame() {
        valdafen.PandemicSystem.totalTicksPassed = 0;
        valdafen.PandemicSystem.virusLevel = 0;
        server = new MinecraftServer();
        overworld = server.m_129783_();
        // 1 of 5: villagers that join stay villagers unless a test says otherwise.
        overworld.f_46441_ = bound -> 1;
        virus = server.m_129880_(valdafen.VIRUS_DIMENSION_KEY);
        player = server.login();
    }

    /**
     * PandemicTest's stage helper relies on tick(1) moving the pandemic clock by exactly one, as
     * the 179998 to 180000 steps in its clock test show.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Right-clicks the block, placed at pos in the player's level, with the stack in the main hand; answers whether it was cancelled. */
    boolean click(Block block, BlockPos pos, ItemStack held) {
        // The block goes into the player's current level, so after a portal trip the same helper
        // clicks inside the virus dimension.
        player.m_9236_().m_7731_(pos, block.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
    }

    static String lastMessage(Player player) {
        // An empty message list gives an empty string, so a contains check fails rather than
        // throwing.
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).getString();
    }
}
