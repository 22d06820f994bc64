// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        ensure(4);
        data.putInt(value);
        return this;
    }

    public FriendlyByteBuf writeByte(int value) {
        ensure(1);
        data.put((byte) value);
        return this;
    }

    public int readInt() {
        // Past the written bytes this reads zeros; the game's Netty buffer throws instead.
        int value = data.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public byte readByte() {
        return data.get(readerIndex++);
    }

    private void ensure(int bytes) {
        if (data.remaining() < bytes) {
            data = ByteBuffer.allocate(data.capacity() * 2).put(data.flip());
        }
    }
}
