// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * The server is dropped; Forge's event answers it from getServer.
     */
    public ServerStartingEvent(MinecraftServer server) {
    }
}
