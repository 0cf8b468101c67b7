// Stand-in for Minecraft's SleepInBed behaviour.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.phys.AABB;

public class SleepInBed {
    public boolean m_22554_(ServerLevel level, LivingEntity entity, long gameTime) {
        if (!m_6114_(level, entity)) {
            return false;
        }
        entity.m_5802_(entity.m_6274_().m_21952_(MemoryModuleType.f_26359_).get().m_122646_());
        return true;
    }

    // the game runs this behaviour only for mobs with a home
    protected boolean m_6114_(ServerLevel level, LivingEntity entity) {
        GlobalPos home = entity.m_6274_().m_21952_(MemoryModuleType.f_26359_).get();
        // A box replaces Minecraft's distance check, and occupied beds are not rejected here.
        return home.m_122640_().equals(level.m_46472_())
                && level.m_8055_(home.m_122646_()).m_60734_() instanceof BedBlock
                && new AABB(home.m_122646_()).m_82400_(2).m_82390_(entity.m_20182_());
    }
}
