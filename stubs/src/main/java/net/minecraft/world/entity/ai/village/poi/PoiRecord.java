// Stand-in for Minecraft's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.Holder;

public class PoiRecord {
    private final Holder<PoiType> f_27228_;
    private int f_27229_;
    private final Runnable f_27230_;

    /**
     * Unlike Minecraft's, this stub's record keeps no block position.
     */
    PoiRecord(Holder<PoiType> poiType, Runnable setDirty) {
        f_27228_ = poiType;
        f_27229_ = poiType.m_203334_().f_27326_();
        f_27230_ = setDirty;
    }

    protected boolean m_27250_() {
        if (f_27229_ >= f_27228_.m_203334_().f_27326_()) {
            return false;
        }
        f_27229_++;
        f_27230_.run();
        return true;
    }

    public int m_148667_() { return f_27229_; }
    public Holder<PoiType> m_218018_() { return f_27228_; }
}
