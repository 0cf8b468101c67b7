/*
 * Hooks the head of BlockBehaviour.m_5939_. When the entity in the collision context is a passive
 * mob and the block is a marked claimable access block, the returned shape becomes
 * Shapes.m_83144_(). Block getters that are not a Level, and contexts that are not entity-based,
 * leave vanilla behaviour untouched.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockBehaviour.class, remap = false)
public abstract class AccessCollisionClaimMixin {
    @Inject(method = "m_5939_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$blockPassiveCrossing(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        if (!(level instanceof Level world) || !(context instanceof EntityCollisionContext entityContext)) {
            return;
        }
        // The cheap block-type test runs before the entity and marking lookups, so most blocks
        // leave after one instanceof chain.
        if (!ClaimedAccess.isClaimableAccessBlock(state.m_60734_())) {
            return;
        }
        // Players, mobs that are not passive, and unmarked blocks fall through and keep the shape
        // vanilla computes.
        if (entityContext.m_193113_() instanceof Mob mob
                && ClaimedAccess.isPassiveCreature(mob)
                && ClaimedAccess.isMarked(world, pos)) {
            cir.setReturnValue(Shapes.m_83144_());
        }
    }
}
