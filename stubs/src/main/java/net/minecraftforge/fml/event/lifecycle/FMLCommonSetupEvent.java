// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * A bare Event here, without the enqueueWork that Forge's version has.
 */
public class FMLCommonSetupEvent extends Event {
}
