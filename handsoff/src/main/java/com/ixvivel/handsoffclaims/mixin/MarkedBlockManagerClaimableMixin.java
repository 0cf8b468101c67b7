/*
 * Extends MarkedBlockManager in four ways. contains returns false when SERVER is set and the
 * caller is on a thread other than SERVER.m_6304_(). The constructor adds every registered
 * claimable access block to both POI tables. A successful put on a bed clears that home from
 * nearby villagers. clearBadEntries keeps entries on claimable access blocks without consulting
 * their POI. The put and clearBadEntries hooks dereference SERVER, so it must be set before they
 * run.
 */
package com.ixvivel.handsoffclaims.mixin;

import com.ixvivel.handsoffclaims.ClaimedAccess;

import welvorix.handsoff.server.MarkedBlockManager;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MarkedBlockManager.class, remap = false)
public abstract class MarkedBlockManagerClaimableMixin {
    @Shadow
    private static MinecraftServer SERVER;

    @Shadow
    @Final
    private Set<Block> POI_BLOCKS;

    @Shadow
    @Final
    private Map<Block, PoiType> BLOCK_POI_MAPPING;

    @Inject(method = "contains", at = @At("HEAD"), cancellable = true, remap = false)
    private static void handsoffClaims$avoidAsyncChunkLoad(GlobalPos marked, CallbackInfoReturnable<Boolean> cir) {
        // While SERVER is null, the original lookup runs on any thread. Once it is set, callers on
        // any other thread get false without the original method running.
        if (SERVER != null && Thread.currentThread() != SERVER.m_6304_()) {
            cir.setReturnValue(false);
        }
    }

    // Access blocks reuse the first existing POI type so they can be marked
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void handsoffClaims$registerAccessBlocks(CallbackInfo ci) {
        // The first value of BLOCK_POI_MAPPING is borrowed as the type for access blocks. next()
        // throws NoSuchElementException if the map is still empty when the constructor returns.
        PoiType reservation = BLOCK_POI_MAPPING.values().iterator().next();
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            if (ClaimedAccess.isClaimableAccessBlock(block)) {
                POI_BLOCKS.add(block);
                // putIfAbsent keeps whatever type a block already has in the mapping and only
                // assigns the borrowed type to unmapped blocks. POI_BLOCKS, by contrast, gets
                // every claimable block.
                BLOCK_POI_MAPPING.putIfAbsent(block, reservation);
            }
        }
    }

    @Inject(method = "put", at = @At("RETURN"), remap = false)
    private static void handsoffClaims$releaseClaimedBed(GlobalPos marked, UUID owner, CallbackInfoReturnable<Boolean> cir) {
        // Only a put that returned true leads to the release below; a false return leaves every
        // villager untouched.
        if (!cir.getReturnValueZ()) {
            return;
        }

        ServerLevel level = SERVER.m_129880_(marked.m_122640_());
        BlockPos bed = marked.m_122646_();
        // The hook stops here if the dimension is not found on the server or the block at the
        // position is not a BedBlock.
        if (level == null || !(level.m_8055_(bed).m_60734_() instanceof BedBlock)) {
            return;
        }

        boolean released = false;
        for (Villager villager : level.m_45976_(Villager.class, new AABB(bed).m_82400_(96.0D))) {
            Brain<Villager> brain = villager.m_6274_();
            // Only villagers whose f_26359_ memory equals the marked position are changed. Each of
            // them loses five memories and has m_26573_ called on m_21573_(), and any match sets
            // released.
            if (marked.equals(brain.m_21952_(MemoryModuleType.f_26359_).orElse(null))) {
                brain.m_21936_(MemoryModuleType.f_26359_);
                brain.m_21936_(MemoryModuleType.f_26370_);
                brain.m_21936_(MemoryModuleType.f_26371_);
                brain.m_21936_(MemoryModuleType.f_26377_);
                brain.m_21936_(MemoryModuleType.f_26326_);
                villager.m_21573_().m_26573_();
                released = true;
            }
        }

        if (released) {
            // m_27154_ on the bed position runs at most once per put, after the loop, and only
            // when at least one villager matched.
            level.m_8904_().m_27154_(bed);
        }
    }

    // Marked access blocks count as valid entries even without a matching POI
    @Redirect(method = "clearBadEntries", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/village/poi/PoiManager;m_27091_(Lnet/minecraft/core/BlockPos;Ljava/util/function/Predicate;)Z"), remap = false)
    private boolean handsoffClaims$validateAccessClaim(PoiManager poiManager, BlockPos pos, Predicate<Holder<PoiType>> predicate) {
        // Finds the ServerLevel whose m_8904_() is this exact PoiManager, compared by identity.
        // Only that level's block is read; if no level matches, the vanilla predicate test
        // decides.
        for (ServerLevel level : SERVER.m_129785_()) {
            if (level.m_8904_() != poiManager) {
                continue;
            }

            Block block = level.m_8055_(pos).m_60734_();
            // A claimable access block makes the entry valid whatever the predicate says. Any
            // other block, in the matching level, falls back to the original m_27091_ call.
            if (ClaimedAccess.isClaimableAccessBlock(block)) {
                return true;
            }
            break;
        }

        return poiManager.m_27091_(pos, predicate);
    }
}
