/*
 * Cancels DoorBlock.m_153165_ before its body runs when the entity is a passive mob and the door
 * at pos counts as marked, so that call leaves the door as it was. Every other entity gets vanilla
 * behaviour.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DoorBlock.class, remap = false)
public abstract class DoorBlockClaimMixin {
    @Inject(method = "m_153165_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$blockPassiveOperation(Entity entity, Level level, BlockState state, BlockPos pos, boolean isOpening, CallbackInfo ci) {
        // isMarked also returns true when only the other half of this door is the marked one.
        if (entity instanceof Mob mob
                && ClaimedAccess.isPassiveCreature(mob)
                && ClaimedAccess.isMarked(level, pos)) {
            ci.cancel();
        }
    }
}
