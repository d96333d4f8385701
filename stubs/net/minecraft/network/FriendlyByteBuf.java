// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Passes on only boolean reads and writes, whereas the game's class is itself a full ByteBuf.
 */
public record FriendlyByteBuf(ByteBuf buf) {
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
}
