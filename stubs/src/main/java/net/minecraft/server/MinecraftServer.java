// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;

/** The integrated server of single player: the overworld and one level per dimension file of the mods. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private ServerPlayer clientPlayer;

    public MinecraftServer() {
        ModLoader.load();
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        for (ResourceLocation id : ModLoader.dataFiles("dimension", ".json")) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
            levels.put(key, new ServerLevel(this, key));
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public StructureTemplateManager m_236738_() {
        return structureManager;
    }

    /** Whether packets sent to this player reach the client of this game. */
    public boolean isClientPlayer(ServerPlayer player) {
        return player == clientPlayer;
    }

    /** Logs the client's player in at the overworld spawn and gives the client its own copy of the player. */
    public ServerPlayer login() {
        ServerLevel overworld = m_129783_();
        ServerPlayer player = new ServerPlayer(this, overworld);
        BlockPos spawn = overworld.m_220360_();
        player.m_6034_(spawn.x() + 0.5, spawn.y(), spawn.z() + 0.5);
        overworld.m_7967_(player);
        clientPlayer = player;
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = new ClientLevel(Level.f_46428_);
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** One server tick: each level's entities, then its LevelTickEvent END; then each player's PlayerTickEvent END. */
    public void tick() {
        List<Player> players = new ArrayList<>();
        for (ServerLevel level : levels.values()) {
            for (Entity entity : level.m_8583_()) {
                if (!entity.m_213877_()) {
                    entity.m_8119_();
                }
            }
            // Only END is posted; Forge posts each tick event in a START phase too.
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level, TickEvent.Phase.END));
            players.addAll(level.m_6907_());
        }
        for (Player player : players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player, TickEvent.Phase.END));
        }
    }
}
