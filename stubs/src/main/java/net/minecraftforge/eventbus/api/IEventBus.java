// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Joins the @SubscribeEvent methods: the static ones of a class, the instance ones of an object. */
    void register(Object target);

    /** Joins a listener for the event type its parameter names. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls each listener whose event type fits until one cancels; answers whether the event was cancelled. */
    boolean post(Event event);
}
