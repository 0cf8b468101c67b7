// Stand-in for Minecraft's DoorInteractGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class DoorInteractGoal {
    protected Mob f_25189_;
    protected BlockPos f_25190_;

    public DoorInteractGoal(Mob mob) { f_25189_ = mob; }

    /**
     * Checks the four neighbouring blocks; Minecraft instead looks for a door along the mob's
     * current path.
     */
    public boolean m_8036_() {
        for (Direction direction : Direction.values()) {
            f_25190_ = f_25189_.m_20183_().m_121945_(direction);
            if (f_25189_.m_9236_().m_8055_(f_25190_).m_60734_() instanceof DoorBlock) {
                return true;
            }
        }
        return false;
    }

    public boolean m_8045_() { return f_25189_.m_9236_().m_8055_(f_25190_).m_60734_() instanceof DoorBlock; }
    public void m_8056_() { m_25195_(true); }

    protected void m_25195_(boolean open) {
        BlockState state = f_25189_.m_9236_().m_8055_(f_25190_);
        if (state.m_60734_() instanceof DoorBlock door) {
            door.m_153165_(f_25189_, f_25189_.m_9236_(), state, f_25190_, open);
        }
    }
}
