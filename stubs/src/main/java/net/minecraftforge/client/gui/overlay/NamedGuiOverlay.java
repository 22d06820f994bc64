// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Has no overlay renderer beside the id, unlike Forge's record.
 */
public record NamedGuiOverlay(ResourceLocation id) {
}
