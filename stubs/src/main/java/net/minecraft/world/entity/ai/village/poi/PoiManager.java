// Stand-in for Minecraft's PoiManager.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.world.level.chunk.storage.SectionStorage;

public class PoiManager extends SectionStorage<PoiSection> {
    public PoiManager() { super(PoiSection::new); }
    public void m_217919_(BlockPos pos, Holder<PoiType> type) { m_63827_(SectionPos.m_175568_(pos)).m_218021_(pos, type); }
    public void m_27079_(BlockPos pos) { m_63823_(SectionPos.m_175568_(pos)).ifPresent(section -> section.m_27279_(pos)); }

    public boolean m_27091_(BlockPos pos, Predicate<Holder<PoiType>> typePredicate) {
        return m_63823_(SectionPos.m_175568_(pos)).filter(section -> section.m_27288_(pos, typePredicate)).isPresent();
    }

    /**
     * An unregistered position is ignored here; Minecraft throws IllegalStateException for it.
     */
    public void m_27154_(BlockPos pos) { m_63823_(SectionPos.m_175568_(pos)).ifPresent(section -> section.m_27317_(pos)); }
}
