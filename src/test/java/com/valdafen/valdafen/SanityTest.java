/*
 * Follows the per-player sanity count stored under UNDERGROUND_TICKS_KEY: it rises deep
 * underground and falls in the open. The count is sent to the client, brings on the stalker and
 * feeds the HUD lines the client draws. Client checks read the client player's copy or the strings
 * recorded by renderGui, after SyncSanityPacket or JumpscarePacket goes through INSTANCE to the
 * test player.
 */
package com.valdafen.valdafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdafen.valdafen.entity.custom.StalkerEntity;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class SanityTest extends GameTest {
    private static final String SANITY = valdafen.PandemicSystem.UNDERGROUND_TICKS_KEY;

    private int sanity() {
        return player.getPersistentData().m_128451_(SANITY);
    }

    private static int clientSanity() {
        return Minecraft.m_91087_().f_91074_.getPersistentData().m_128451_(SANITY);
    }

    @Test
    void sanityFollowsTheDepthAndReachesTheClient() {
        // At y 10, 200 ticks add about one per tick (within 10), and the client copy must match
        // exactly.
        player.m_6034_(0.5, 10, 0.5);
        tick(200);
        assertEquals(200, sanity(), 10);
        assertEquals(sanity(), clientSanity());
        // Starting 10 below 12000, 100 ticks stop at 12000, so that is the cap.
        player.getPersistentData().m_128405_(SANITY, 11990);
        tick(100);
        assertEquals(12000, sanity());
        player.m_6034_(0.5, 64, 0.5);
        // Back at y 64, 100 ticks take about 200 away, two per tick, within 20.
        tick(100);
        assertEquals(11800, sanity(), 20);
        assertEquals(sanity(), clientSanity());
        // 30 with 20 ticks of decline ends at 0, not below it.
        player.getPersistentData().m_128405_(SANITY, 30);
        tick(20);
        assertEquals(0, sanity());
    }

    @Test
    void lowSanityDeepDownBringsAStalkerAfter24000Ticks() {
        // Up in the light the shared timer drains whatever earlier players left on it.
        tick(1000);
        // Away from the origin the mod's truncating (int) cast never meets a negative coordinate,
        // so every angle and radius its own random can draw lands 4.47 to 10.63 blocks away.
        player.m_6034_(100.5, 10, 100.5);
        player.getPersistentData().m_128405_(SANITY, 12000);
        // At 23999 ticks there is still no stalker; the 24000th brings one at the player's y and 4
        // to 11 blocks away horizontally.
        tick(23999);
        assertEquals(List.of(), overworld.m_45976_(StalkerEntity.class, null));
        tick(1);
        StalkerEntity stalker = overworld.m_45976_(StalkerEntity.class, null).get(0);
        double distance = Math.sqrt(Math.pow(stalker.m_20185_() - 100.5, 2) + Math.pow(stalker.m_20189_() - 100.5, 2));
        assertTrue(distance >= 4 && distance <= 11, "distance " + distance);
        assertEquals(10.0, stalker.m_20186_());
        assertTrue(lastMessage(player).contains("dark gaze"));
    }

    @Test
    void stalkerBlinksAwayAndLeavesAfter160Ticks() {
        // The stalker starts 3 blocks from x 0.5. One tick later it has moved 5 to 10 blocks away
        // on both x and z, blinded the player for 20 ticks and played f_11852_ twice.
        StalkerEntity stalker = spawn(valdafen.STALKER.get(), overworld, 3.5, 64, 0.5);
        tick(1);
        assertEquals(20, player.m_21124_(MobEffects.f_19610_).m_19557_());
        double dx = Math.abs(stalker.m_20185_() - 0.5);
        double dz = Math.abs(stalker.m_20189_() - 0.5);
        assertTrue(dx >= 5 && dx <= 10 && dz >= 5 && dz <= 10, dx + " " + dz);
        assertEquals(List.of(SoundEvents.f_11852_, SoundEvents.f_11852_), overworld.sounds.stream().map(s -> s.sound()).toList());
        // After one tick plus 158 it is still there; the 160th tick removes it.
        tick(158);
        assertEquals(List.of(stalker), overworld.m_45976_(StalkerEntity.class, null));
        tick(1);
        assertEquals(List.of(), overworld.m_45976_(StalkerEntity.class, null));
    }

    /** Sends the client the sanity with the server's pandemic state, and draws one HUD frame. */
    private List<String> hud(int sanityTicks) {
        valdafen.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new valdafen.EntitySpawnOnDeathSystem.SyncSanityPacket(sanityTicks));
        return Minecraft.m_91087_().renderGui().drawn;
    }

    @Test
    void hudShowsTheCountdownSanityAndThreat() {
        valdafen.PandemicSystem.totalTicksPassed = 100;
        // With 100 ticks passed, 180000 - 100 = 179900 ticks remain, which is 8995 seconds, shown
        // as 149:55. 3600 sanity ticks out of the 12000 cap show as 70%.
        assertEquals(List.of("⏳ Time Until Infection: §a149:55", "🧠 Sanity: §a70%", "🦠 Virus Threat: §2Level 0"), hud(3600));
        valdafen.PandemicSystem.totalTicksPassed = 180000;
        valdafen.PandemicSystem.virusLevel = 3;
        // This send carries totalTicksPassed 180000 and level 3, which the client keeps.
        hud(3600);
        // A dedicated server's client keeps its own pandemic fields at 0 and shows the synced state.
        valdafen.PandemicSystem.totalTicksPassed = 0;
        valdafen.PandemicSystem.virusLevel = 0;
        assertEquals(List.of("🧠 Sanity: §a70%", "🦠 Virus Threat: §4Level 3"), Minecraft.m_91087_().renderGui().drawn);
    }

    private String hudColours(int passedTicks, int sanityTicks) {
        valdafen.PandemicSystem.totalTicksPassed = passedTicks;
        List<String> drawn = hud(sanityTicks);
        // Takes the two characters starting at the first § in the countdown line and in the sanity
        // line.
        return drawn.get(0).substring(drawn.get(0).indexOf('§'), drawn.get(0).indexOf('§') + 2)
                + drawn.get(1).substring(drawn.get(1).indexOf('§'), drawn.get(1).indexOf('§') + 2);
    }

    @Test
    void hudColoursTurnAtTheirThresholds() {
        // Each pair sits on either side of a threshold. On the countdown that is 12000 versus
        // 11999 ticks left (ten minutes) and 36000 versus 35999 (thirty minutes). For sanity it is
        // 7200 versus 7320 and 3600 versus 3720 ticks, that is 40% versus 39% and 70% versus 69%.
        assertEquals("§e§e", hudColours(180000 - 12000, 7200));
        assertEquals("§c§c", hudColours(180000 - 11999, 7320));
        assertEquals("§a§a", hudColours(180000 - 36000, 3600));
        assertEquals("§e§e", hudColours(180000 - 35999, 3720));
        // With f_92062_ set, renderGui draws nothing; the finally clears it because the static
        // Minecraft instance serves later tests.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        try {
            assertEquals(List.of(), Minecraft.m_91087_().renderGui().drawn);
        } finally {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
        }
    }

    @Test
    void jumpscarePacketScreamsAtTheClient() {
        player.m_6034_(4, 70, 5);
        Minecraft.m_91087_().f_91074_.m_6034_(4, 70, 5);
        valdafen.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new valdafen.EntitySpawnOnDeathSystem.JumpscarePacket(1, 2));
        var sound = Minecraft.m_91087_().f_91073_.sounds.get(0);
        assertSame(valdafen.JUMPSCARE_SCREAM_SOUND.get(), sound.sound());
        // The scream plays at volume 10.0 at 4, 70, 5, where both the server and client player
        // were moved.
        assertEquals(List.of(10.0F, 4.0, 70.0, 5.0), List.of(sound.volume(), sound.x(), sound.y(), sound.z()));
    }
}
