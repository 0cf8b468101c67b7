/*
 * Three hooks on DoorInteractGoal share one test, made on the shadowed mob f_25189_ and door
 * position f_25190_: is a passive mob facing a marked claimable block? When the test holds,
 * m_8036_ reports false, m_8045_ reports false, and m_25195_ is skipped.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.DoorInteractGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DoorInteractGoal.class, remap = false)
public abstract class DoorInteractGoalClaimMixin {
    @Shadow
    protected Mob f_25189_;

    @Shadow
    protected BlockPos f_25190_;

    @Inject(method = "m_8036_", at = @At("RETURN"), cancellable = true, remap = false)
    private void handsoffClaims$rejectClaimedDoor(CallbackInfoReturnable<Boolean> cir) {
        // This hook is injected at RETURN, so the test only runs when vanilla already answered
        // true; a false answer is left as it is.
        if (cir.getReturnValueZ()
                && ClaimedAccess.isPassiveCreature(this.f_25189_)
                && ClaimedAccess.isMarked(this.f_25189_.m_9236_(), this.f_25190_)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "m_8045_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$stopAtClaimedDoor(CallbackInfoReturnable<Boolean> cir) {
        // This hook is injected at HEAD and forces false without running the vanilla check, so a
        // door marked after the goal began is still caught.
        if (ClaimedAccess.isPassiveCreature(this.f_25189_)
                && ClaimedAccess.isMarked(this.f_25189_.m_9236_(), this.f_25190_)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "m_25195_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$doNotOperateClaimedDoor(boolean isOpening, CallbackInfo ci) {
        if (ClaimedAccess.isPassiveCreature(this.f_25189_)
                && ClaimedAccess.isMarked(this.f_25189_.m_9236_(), this.f_25190_)) {
            ci.cancel();
        }
    }
}
