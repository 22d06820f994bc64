// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

/** The example: loads the mods, starts single player, logs the player in, runs a few seconds and draws one HUD frame. */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        server.login();
        for (int tick = 0; tick < 100; tick++) {
            server.tick();
        }
        Minecraft.m_91087_().renderGui().drawn.forEach(System.out::println);
    }
}
