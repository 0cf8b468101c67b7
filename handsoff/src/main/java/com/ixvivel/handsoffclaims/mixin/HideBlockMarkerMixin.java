/*
 * Cancels Items.buildCreativeTabContents at its head on every call, so none of that method's body
 * runs. The marker is still reached through the stick handler in StickCrouchClaimHandler, which
 * calls Items.BLOCK_MARKER directly.
 */
package com.ixvivel.handsoffclaims.mixin;

import welvorix.handsoff.registry.Items;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Items.class, remap = false)
public abstract class HideBlockMarkerMixin {
    @Inject(method = "buildCreativeTabContents", at = @At("HEAD"), cancellable = true, remap = false)
    private static void handsoffClaims$hideLegacyMarker(BuildCreativeModeTabContentsEvent event, CallbackInfo ci) {
        ci.cancel();
    }
}
