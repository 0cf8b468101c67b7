/*
 * Runs at the head of AcquirePoi.m_217097_. It removes from the candidate set every pair whose
 * position is contained in MarkedBlockManager for the mob's dimension, so the original method
 * never sees marked positions.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.mojang.datafixers.util.Pair;

import welvorix.handsoff.server.MarkedBlockManager;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.AcquirePoi;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AcquirePoi.class, remap = false)
public abstract class AcquirePoiPathClaimMixin {
    @Inject(method = "m_217097_", at = @At("HEAD"), remap = false)
    private static void handsoffClaims$removeMarkedCandidates(Mob mob, Set<Pair<Holder<PoiType>, BlockPos>> foundPoiPositions, CallbackInfoReturnable<Path> cir) {
        Level level = mob.m_9236_();
        // The set is edited in place, so the original method continues with the shortened set. An
        // empty set, or a level where m_5776_ holds, needs no work.
        if (level.m_5776_() || foundPoiPositions.isEmpty()) {
            return;
        }

        ResourceKey<Level> dimension = level.m_46472_();
        // The dimension key is read once, outside the lambda, so each pair only builds one
        // GlobalPos for the lookup.
        foundPoiPositions.removeIf(pair -> MarkedBlockManager.contains(GlobalPos.m_122643_(dimension, pair.getSecond())));
    }
}
