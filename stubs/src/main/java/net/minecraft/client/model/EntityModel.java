// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/**
 * Empty here; the game's EntityModel declares abstract animation and render methods.
 */
public abstract class EntityModel<T extends Entity> {
}
