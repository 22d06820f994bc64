// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

/** The vanilla HUD overlays, in the order they are drawn. */
public enum VanillaGuiOverlay {
    /**
     * Only five of Forge's vanilla overlays are listed.
     */
    VIGNETTE,
    HOTBAR,
    CROSSHAIR,
    PLAYER_HEALTH,
    CHAT_PANEL;

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));
    }

    public NamedGuiOverlay type() {
        return new NamedGuiOverlay(id());
    }
}
