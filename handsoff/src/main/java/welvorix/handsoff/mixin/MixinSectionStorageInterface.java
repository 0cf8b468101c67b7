/*
 * Exposes SectionStorage's m_63823_, which answers an Optional PoiSection for a packed section
 * position; put and the tests cast m_8904_ to reach it.
 */
package welvorix.handsoff.mixin;

import java.util.Optional;

import net.minecraft.world.entity.ai.village.poi.PoiSection;
import net.minecraft.world.level.chunk.storage.SectionStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = SectionStorage.class, remap = false)
public interface MixinSectionStorageInterface {
    @Invoker(value = "m_63823_", remap = false)
    Optional<PoiSection> invokeGetOrLoad(long sectionPos);
}
