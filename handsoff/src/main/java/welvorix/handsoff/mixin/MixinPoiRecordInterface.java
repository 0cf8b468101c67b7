/*
 * Lets mod code reach a PoiRecord's f_27229_, f_27230_ and f_27228_; MarkedBlockManager.put zeroes
 * f_27229_ with setFreeTickets, then runs the f_27230_ runnable.
 */
package welvorix.handsoff.mixin;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = PoiRecord.class, remap = false)
public interface MixinPoiRecordInterface {
    @Accessor(value = "f_27229_", remap = false)
    void setFreeTickets(int freeTickets);

    @Accessor(value = "f_27230_", remap = false)
    Runnable getSetDirty();

    @Accessor(value = "f_27228_", remap = false)
    Holder<PoiType> getPoiType();
}
