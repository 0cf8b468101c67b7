// Stand-in for the Recruits mod's door goal.
package com.talhanation.recruits.entities.ai.navigation;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.Arrays;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class RecruitsDoorInteractGoal {
    protected AbstractRecruitEntity recruit;
    protected BlockPos doorPos;

    public RecruitsDoorInteractGoal(AbstractRecruitEntity recruit) { this.recruit = recruit; }

    public boolean m_8036_() {
        doorPos = Arrays.stream(Direction.values()).map(recruit.m_20183_()::m_121945_).filter(pos -> {
            Block block = recruit.m_9236_().m_8055_(pos).m_60734_();
            return block instanceof DoorBlock || block instanceof FenceGateBlock;
        }).findFirst().orElse(null);
        return doorPos != null;
    }

    public void setOpen(boolean open) {
        recruit.m_9236_().m_7731_(doorPos, recruit.m_9236_().m_8055_(doorPos).m_61124_(DoorBlock.f_52727_, open), 10);
    }

    public void useGate(BlockState state, Level level, BlockPos pos, Entity player) {
        level.m_7731_(pos, state.m_61124_(FenceGateBlock.f_53341_, !state.m_61143_(FenceGateBlock.f_53341_)), 10);
    }
}
