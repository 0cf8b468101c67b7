// Stand-in for Minecraft's PoiSection.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;

public class PoiSection {
    private final Map<BlockPos, PoiRecord> records = new HashMap<>();
    private final Runnable f_27263_;

    public PoiSection(Runnable setDirty) { f_27263_ = setDirty; }

    public void m_218021_(BlockPos pos, Holder<PoiType> type) {
        // Replaces even a record of the same type, resetting its tickets; Minecraft keeps that
        // one.
        records.put(pos, new PoiRecord(type, f_27263_));
        f_27263_.run();
    }

    public void m_27279_(BlockPos pos) {
        if (records.remove(pos) != null) {
            f_27263_.run();
        }
    }

    public boolean m_27288_(BlockPos pos, Predicate<Holder<PoiType>> typePredicate) {
        return m_148684_(pos).filter(record -> typePredicate.test(record.m_218018_())).isPresent();
    }

    public boolean m_27317_(BlockPos pos) { return m_148684_(pos).filter(PoiRecord::m_27250_).isPresent(); }
    private Optional<PoiRecord> m_148684_(BlockPos pos) { return Optional.ofNullable(records.get(pos)); }
}
