// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz); }
    /**
     * Unlike Minecraft's relative, this stub drops the vertical step, so up and down keep y
     * unchanged.
     */
    public BlockPos m_121945_(Direction direction) { return m_7918_(direction.x, 0, direction.z); }

    public long m_121878_() { return ((long) m_123341_ & 0x3FFFFFF) << 38 | ((long) m_123343_ & 0x3FFFFFF) << 12 | (m_123342_ & 0xFFF); }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
