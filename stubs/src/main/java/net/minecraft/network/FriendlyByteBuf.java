// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        buffer.putLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() {
        readerIndex += 8;
        return BlockPos.m_122022_(buffer.getLong(readerIndex - 8));
    }

    /**
     * Writes the ordinal as a four-byte int, where Minecraft writes a VarInt.
     */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        buffer.putInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        readerIndex += 4;
        return type.getEnumConstants()[buffer.getInt(readerIndex - 4)];
    }
}
