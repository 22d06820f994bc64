// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    /** A packet's context on the client; queued work runs at once, as the client has one thread here. */
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * This method does nothing here, while in Forge it marks the packet as handled.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
