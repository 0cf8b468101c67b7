/*
 * Hooks Brain.m_21886_. When the f_26359_ memory is being set to a GlobalPos that
 * MarkedBlockManager contains, the memory is erased through m_21936_ and the original store is
 * skipped.
 */
package com.ixvivel.handsoffclaims.mixin;

import welvorix.handsoff.server.MarkedBlockManager;

import java.util.Optional;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Brain.class, remap = false)
public abstract class BrainHomeMemoryClaimMixin {
    @Shadow
    public abstract <U> void m_21936_(MemoryModuleType<U> memoryModule);

    @Inject(method = "m_21886_", at = @At("HEAD"), cancellable = true, remap = false)
    private <U> void handsoffClaims$rejectMarkedHome(MemoryModuleType<U> memoryType, Optional<? extends U> value, CallbackInfo ci) {
        // Other memory types and empty values pass through unchanged. So does any call made while
        // the manager's INSTANCE is still null, which also keeps contains from being reached
        // before the manager exists.
        if (memoryType != MemoryModuleType.f_26359_
                || value.isEmpty()
                || MarkedBlockManagerAccessorMixin.handsoffClaims$getInstance() == null) {
            return;
        }
        if (value.get() instanceof GlobalPos home && MarkedBlockManager.contains(home)) {
            m_21936_(memoryType);
            ci.cancel();
        }
    }
}
