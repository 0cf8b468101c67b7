/*
 * Applies the same collision override as the BlockBehaviour hook to FenceGateBlock's own m_5939_.
 * When the colliding entity is a passive mob and the gate counts as marked, the return value
 * becomes Shapes.m_83144_(). No separate block-type test is needed, because isMarked already
 * rejects blocks that are not claimable.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FenceGateBlock.class, remap = false)
public abstract class FenceGateCollisionClaimMixin {
    @Inject(method = "m_5939_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$blockPassiveCrossing(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // Only Level instances with entity-based contexts are examined; any other getter or
        // context keeps the gate's vanilla shape.
        if (!(level instanceof Level world) || !(context instanceof EntityCollisionContext entityContext)) {
            return;
        }
        if (entityContext.m_193113_() instanceof Mob mob
                && ClaimedAccess.isPassiveCreature(mob)
                && ClaimedAccess.isMarked(world, pos)) {
            cir.setReturnValue(Shapes.m_83144_());
        }
    }
}
