// Stand-in for Minecraft's SectionPos.
package net.minecraft.core;

public final class SectionPos {
    /**
     * Packs with BlockPos's layout; Minecraft's SectionPos packs section coordinates in a layout
     * of its own.
     */
    public static long m_175568_(BlockPos pos) {
        return new BlockPos(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4).m_121878_();
    }
}
