/*
 * Cancels LivingEntity.m_21250_ at its head when the entity is a passive mob and pos counts as
 * marked. This refuses a claimed bed even if the AI reached it some way other than SleepInBed.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LivingEntity.class, remap = false)
public abstract class LivingEntitySleepClaimMixin {
    @Inject(method = "m_21250_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$blockClaimedBedSleep(BlockPos pos, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a LivingEntity at
        // compile time.
        LivingEntity entity = (LivingEntity) (Object) this;
        if (entity instanceof Mob mob
                && ClaimedAccess.isPassiveCreature(mob)
                && ClaimedAccess.isMarked(entity.m_9236_(), pos)) {
            ci.cancel();
        }
    }
}
