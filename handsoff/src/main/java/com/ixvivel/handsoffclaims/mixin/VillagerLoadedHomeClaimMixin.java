/*
 * Runs when a Villager's m_7378_ returns, after the tag has been read. If the GlobalPos in its
 * f_26359_ memory is a block in MarkedBlockManager, it erases that memory and four related ones,
 * calls m_26573_ on m_21573_(), and gives the position to the level's PoiManager. Nothing happens
 * off a ServerLevel, when handsoffClaims$getInstance() is null, or when the memory is absent or
 * unmarked.
 */
package com.ixvivel.handsoffclaims.mixin;

import welvorix.handsoff.server.MarkedBlockManager;

import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Villager.class, remap = false)
public abstract class VillagerLoadedHomeClaimMixin {
    @Inject(method = "m_7378_", at = @At("RETURN"), remap = false)
    private void handsoffClaims$forgetLoadedMarkedHome(CompoundTag nbt, CallbackInfo ci) {
        Villager villager = (Villager) (Object) this;
        if (!(villager.m_9236_() instanceof ServerLevel level) || MarkedBlockManagerAccessorMixin.handsoffClaims$getInstance() == null) {
            return;
        }

        Brain<Villager> brain = villager.m_6274_();
        GlobalPos home = brain.m_21952_(MemoryModuleType.f_26359_).orElse(null);
        if (home == null || !MarkedBlockManager.contains(home)) {
            return;
        }

        brain.m_21936_(MemoryModuleType.f_26359_);
        brain.m_21936_(MemoryModuleType.f_26370_);
        brain.m_21936_(MemoryModuleType.f_26371_);
        brain.m_21936_(MemoryModuleType.f_26377_);
        brain.m_21936_(MemoryModuleType.f_26326_);
        villager.m_21573_().m_26573_();
        // The PoiManager call runs only when the memory's m_122640_ equals this level's m_46472_,
        // so a position recorded for another level never reaches this level's PoiManager.
        if (home.m_122640_().equals(level.m_46472_())) {
            level.m_8904_().m_27154_(home.m_122646_());
        }
    }
}
