// Stand-in for the Recruits mod's rest goal.
package com.talhanation.recruits.entities.ai;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.Stack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.pathfinder.Path;

public class RestGoal {
    private final AbstractRecruitEntity recruit;
    private Stack<BlockPos> stackOfBeds;
    private BlockPos sleepPos;

    public RestGoal(AbstractRecruitEntity recruit) { this.recruit = recruit; }

    public Stack<BlockPos> getListOfBeds() {
        Stack<BlockPos> beds = new Stack<>();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                BlockPos pos = recruit.m_20183_().m_7918_(x, 0, z);
                BlockState state = recruit.m_9236_().m_8055_(pos);
                if (state.m_60734_() instanceof BedBlock && state.m_61143_(BedBlock.f_49440_) == BedPart.HEAD) {
                    beds.push(pos);
                }
            }
        }
        return beds;
    }

    public void goToBed(BlockPos bed) {
        sleepPos = bed;
        recruit.m_21573_().m_26536_(new Path(sleepPos), 1.0D);
    }
}
