// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    /** The strings drawn on this frame, in order. */
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the text; the game's GuiGraphics renders it.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text);
        return x + text.length();
    }
}
