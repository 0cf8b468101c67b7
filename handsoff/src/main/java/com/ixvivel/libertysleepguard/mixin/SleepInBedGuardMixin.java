/*
 * Makes the vanilla SleepInBed behaviour refuse to start for any entity whose brain holds no
 * f_26359_ memory.
 */
package com.ixvivel.libertysleepguard.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.SleepInBed;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SleepInBed.class)
public abstract class SleepInBedGuardMixin {
    @Inject(method = "checkExtraStartConditions", at = @At("HEAD"), cancellable = true)
    private void libertySleepGuard$requireHome(
            ServerLevel level, LivingEntity entity, CallbackInfoReturnable<Boolean> cir
    ) {
        // Only the empty case is decided here. When the memory is present the return value is left
        // unset, and the original checkExtraStartConditions applies its own checks.
        if (entity.m_6274_().m_21952_(MemoryModuleType.f_26359_).isEmpty()) {
            cir.setReturnValue(false);
        }
    }
}
