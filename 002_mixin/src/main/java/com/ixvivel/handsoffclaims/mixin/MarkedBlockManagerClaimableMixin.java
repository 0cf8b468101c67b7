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

    @Shadow @Final private Set<Block> POI_BLOCKS;

    @Shadow @Final private Map<Block, PoiType> BLOCK_POI_MAPPING;

    /**
     * Register claimable access blocks as recognized POI blocks.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void handsoffClaims$registerAccessBlocks(CallbackInfo ci) {
        // Reuse the first existing mapping value as the PoiType for access blocks.
        PoiType fallback = BLOCK_POI_MAPPING.values().iterator().next();
        // The fallback above needs BLOCK_POI_MAPPING to be non-empty when the constructor returns;
        // iterator().next() throws on an empty map.
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            if (ClaimedAccess.isClaimableAccessBlock(block)) {
                POI_BLOCKS.add(block);
                // putIfAbsent keeps any PoiType already mapped to the block, so only unmapped
                // access blocks get the fallback.
                BLOCK_POI_MAPPING.putIfAbsent(block, fallback);
            }
        }
    }

    /**
     * When a bed gets marked, clear the memories of any nearby villager that
     * claims it as home and release the bed's POI ticket.
     */
    @Inject(method = "put", at = @At("RETURN"), remap = false)
    private static void handsoffClaims$releaseClaimedBed(net.minecraft.core.GlobalPos globalPos,
                                                         UUID villagerUUID,
                                                         CallbackInfoReturnable<Boolean> cir) {
        // Only a put that returned true triggers the release; a false result leaves villagers and
        // the POI untouched.
        if (!cir.getReturnValue()) return;

        ServerLevel level = SERVER.m_129880_(globalPos.m_122640_());
        BlockPos pos = globalPos.m_122646_();
        // Stop if the dimension has no loaded level or the block at pos is not a bed.
        if (level == null || !(level.m_8055_(pos).m_60734_() instanceof BedBlock)) return;

        boolean someoneUsesIt = false;
        // Only villagers inside the box built from pos and 96 are checked. A claimant outside it
        // keeps its memories, and the POI stays held.
        for (Villager villager : level.m_45976_(Villager.class,
                new AABB(pos).m_82400_(96))) {
            Brain<?> brain = villager.m_6274_();

            // orElse(null) makes an absent memory compare unequal instead of throwing.
            if (globalPos.equals(brain.m_21952_(MemoryModuleType.f_26359_).orElse(null))) {
                brain.m_21936_(MemoryModuleType.f_26359_);
                brain.m_21936_(MemoryModuleType.f_26370_);
                brain.m_21936_(MemoryModuleType.f_26371_);
                brain.m_21936_(MemoryModuleType.f_26377_);
                brain.m_21936_(MemoryModuleType.f_26326_);
                villager.m_21573_().m_26573_();
                someoneUsesIt = true;
            }
        }

        // The POI is released only when at least one villager had globalPos in that memory.
        if (someoneUsesIt) {
            // Release the bed's POI now that its claimants have forgotten it.
            PoiManager poiManager = level.m_8904_();
            poiManager.m_27154_(pos);
        }
    }

    /**
     * In clearBadEntries, treat a position holding a claimable access block
     * as still valid; otherwise defer to the original PoiManager check.
     */
    @Redirect(method = "clearBadEntries",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/entity/ai/village/poi/PoiManager;m_27091_(Lnet/minecraft/core/BlockPos;Ljava/util/function/Predicate;)Z"),
              remap = false)
    private boolean handsoffClaims$validateAccessClaim(
            PoiManager poiManager,
            BlockPos pos,
            Predicate<Holder<PoiType>> predicate) {
        // Find the level that owns this PoiManager.
        for (ServerLevel level : SERVER.m_129785_()) {
            // This compares by identity to find the level that owns this PoiManager. If no level
            // matches, the original check runs.
            if (level.m_8904_() == poiManager) {
                if (ClaimedAccess.isClaimableAccessBlock(level.m_8055_(pos).m_60734_())) {
                    return true; // access block still present → reservation still valid
                }
                // A non-access block in the owning level still goes through the original predicate
                // check.
                break;
            }
        }
        return poiManager.m_27091_(pos, predicate);
    }
}
