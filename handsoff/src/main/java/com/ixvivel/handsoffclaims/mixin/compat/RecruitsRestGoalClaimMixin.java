/*
 * Keeps the Recruits RestGoal from choosing beds that ClaimedAccess reports as marked, and filters
 * at two points. The stack built by getListOfBeds is cleaned before the goal receives it. goToBed
 * checks again at its start, which catches a bed marked after the stack was built.
 */
package com.ixvivel.handsoffclaims.mixin.compat;

import com.ixvivel.handsoffclaims.ClaimedAccess;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.Stack;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.talhanation.recruits.entities.ai.RestGoal", remap = false)
public abstract class RecruitsRestGoalClaimMixin {
    @Final
    @Shadow
    private AbstractRecruitEntity recruit;

    @Shadow
    private Stack<BlockPos> stackOfBeds;

    @Shadow
    private BlockPos sleepPos;

    @Inject(method = "getListOfBeds", at = @At("RETURN"), remap = false)
    private void handsoffClaims$removeClaimedBeds(CallbackInfoReturnable<Stack<BlockPos>> cir) {
        // Removal happens in place on the returned stack, so the caller gets the same object minus
        // every marked position.
        cir.getReturnValue().removeIf(pos -> ClaimedAccess.isMarked(recruit.m_9236_(), pos));
    }

    @Inject(method = "goToBed", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$rejectNewlyClaimedBed(BlockPos bedspace, CallbackInfo ci) {
        if (bedspace == null || !ClaimedAccess.isMarked(recruit.m_9236_(), bedspace)) {
            return;
        }

        // On a marked target this stops the recruit's navigation through m_26573_ and purges any
        // remaining marked beds. It then clears sleepPos and skips goToBed's own body, so no sleep
        // position is left pointing at the claimed bed.
        recruit.m_21573_().m_26573_();
        if (stackOfBeds != null) {
            stackOfBeds.removeIf(pos -> ClaimedAccess.isMarked(recruit.m_9236_(), pos));
        }
        sleepPos = null;
        ci.cancel();
    }
}
