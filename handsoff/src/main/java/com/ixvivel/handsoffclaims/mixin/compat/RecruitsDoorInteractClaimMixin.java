/*
 * Stops the Recruits door goal, matched by class name under @Pseudo, from using blocks that
 * ClaimedAccess reports as marked. Three hooks do this: m_8036_ has its result forced to false for
 * a marked door, setOpen is cancelled before its body runs, and useGate is cancelled. The first
 * two read the shadowed recruit and doorPos fields. useGate is checked against its own level and
 * pos arguments instead.
 */
package com.ixvivel.handsoffclaims.mixin.compat;

import com.ixvivel.handsoffclaims.ClaimedAccess;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.talhanation.recruits.entities.ai.navigation.RecruitsDoorInteractGoal", remap = false)
public abstract class RecruitsDoorInteractClaimMixin {
    @Shadow
    protected AbstractRecruitEntity recruit;

    @Shadow
    protected BlockPos doorPos;

    @Inject(method = "m_8036_", at = @At("RETURN"), cancellable = true, remap = false)
    private void handsoffClaims$rejectClaimedDoor(CallbackInfoReturnable<Boolean> cir) {
        // Only a true result is turned into false, so a goal that already refused stays refused.
        // doorPos is checked for null before the lookup.
        if (cir.getReturnValue() && doorPos != null && ClaimedAccess.isMarked(recruit.m_9236_(), doorPos)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "setOpen", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$preventDoorToggle(boolean value, CallbackInfo ci) {
        if (doorPos != null && ClaimedAccess.isMarked(recruit.m_9236_(), doorPos)) {
            ci.cancel();
        }
    }

    @Inject(method = "useGate", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$preventGateToggle(BlockState state, Level level, BlockPos pos, Entity player, CallbackInfo ci) {
        if (ClaimedAccess.isMarked(level, pos)) {
            ci.cancel();
        }
    }
}
