/*
 * Replaces each call to IronGolem.m_28876_() inside the Recruits
 * VillagerEvents.onVillagerLivingUpdate with a constant true, so that method sees true for every
 * golem.
 */
package com.ixvivel.handsoffclaims.mixin.compat;

import net.minecraft.world.entity.animal.IronGolem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.talhanation.recruits.VillagerEvents", remap = false)
public abstract class RecruitsIronGolemSeparationMixin {
    @Redirect(
            method = "onVillagerLivingUpdate",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/IronGolem;m_28876_()Z"),
            remap = false
    )
    private boolean handsoffClaims$keepIronGolemsSeparate(IronGolem ironGolem) {
        // The golem argument is ignored, and m_28876_ is never actually invoked at this call site.
        return true;
    }
}
