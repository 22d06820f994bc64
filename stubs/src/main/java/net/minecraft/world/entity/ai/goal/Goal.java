// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
