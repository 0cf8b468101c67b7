/*
 * Exposes MarkedBlockManager's static INSTANCE field. Mixin replaces the body, so the
 * AssertionError only fires if the accessor was not applied.
 */
package com.ixvivel.handsoffclaims.mixin;

import welvorix.handsoff.server.MarkedBlockManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = MarkedBlockManager.class, remap = false)
public interface MarkedBlockManagerAccessorMixin {
    @Accessor("INSTANCE")
    static MarkedBlockManager handsoffClaims$getInstance() {
        throw new AssertionError();
    }
}
