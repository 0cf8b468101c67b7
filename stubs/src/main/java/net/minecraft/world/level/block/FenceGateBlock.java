// Stand-in for Minecraft's FenceGateBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.*;

public class FenceGateBlock extends Block {
    public static final Property<Boolean> f_53341_ = DoorBlock.f_52727_;

    public FenceGateBlock() { defaultState = defaultState.m_61124_(f_53341_, false); }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Closed gives a full block, not Minecraft's taller one-axis gate.
        return state.m_61143_(f_53341_) ? Shapes.m_83040_() : Shapes.m_83144_();
    }
}
