/*
 * Lets callers use a PoiSection's m_148684_, which answers an Optional PoiRecord for a position,
 * and read its f_27263_ runnable.
 */
package welvorix.handsoff.mixin;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.village.poi.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.*;

@Mixin(value = PoiSection.class, remap = false)
public interface MixinPoiSectionInterface {
    @Invoker(value = "m_148684_", remap = false)
    Optional<PoiRecord> invokeGetPoiRecord(BlockPos pos);

    @Accessor(value = "f_27263_", remap = false)
    Runnable getSetDirty();
}
