/*
 * Makes SleepInBed.m_6114_ return false for a passive mob whose f_26359_ memory points at a
 * position that counts as marked. The original check is then not reached. Other entities, and mobs
 * with no such memory, go through the vanilla check.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.SleepInBed;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SleepInBed.class, remap = false)
public abstract class SleepInBedClaimMixin {
    @Inject(method = "m_6114_", at = @At("HEAD"), cancellable = true, remap = false)
    private void handsoffClaims$rejectClaimedBed(ServerLevel level, LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        if (!(entity instanceof Mob mob) || !ClaimedAccess.isPassiveCreature(mob)) {
            return;
        }

        GlobalPos home = entity.m_6274_().m_21952_(MemoryModuleType.f_26359_).orElse(null);
        // Only the position part of the memory is used. It is tested against the level passed in,
        // not against the dimension stored in the memory.
        if (home != null && ClaimedAccess.isMarked(level, home.m_122646_())) {
            cir.setReturnValue(false);
        }
    }
}
