// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class BedBlock extends Block {
    public static final Property<BedPart> f_49440_ = new Property<>();
    public static final Property<Direction> f_54117_ = new Property<>();

    public BedBlock() { defaultState = defaultState.m_61124_(f_49440_, BedPart.FOOT).m_61124_(f_54117_, Direction.NORTH); }

    public static Direction m_49557_(BlockState state) {
        Direction facing = state.m_61143_(f_54117_);
        return state.m_61143_(f_49440_) == BedPart.FOOT ? facing : Direction.values()[facing.ordinal() ^ 1];
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Places the head even on a client level, which Minecraft skips, and sends no neighbour
        // updates.
        level.m_7731_(pos.m_121945_(state.m_61143_(f_54117_)), state.m_61124_(f_49440_, BedPart.HEAD), 3);
    }
}
