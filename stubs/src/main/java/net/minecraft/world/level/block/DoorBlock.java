// Stand-in for Minecraft's DoorBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class DoorBlock extends Block {
    public static final Property<Boolean> f_52727_ = new Property<>();
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>();

    public DoorBlock() { defaultState = defaultState.m_61124_(f_52727_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER); }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7918_(0, 1, 0), state.m_61124_(f_52730_, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Always SUCCESS; Minecraft passes for doors hands can't open.
        m_153165_(player, level, state, pos, !state.m_61143_(f_52727_));
        return InteractionResult.SUCCESS;
    }

    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        if (state.m_60734_() == this && state.m_61143_(f_52727_) != open) {
            BlockPos other = pos.m_7918_(0, state.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? 1 : -1, 0);
            level.m_7731_(pos, state.m_61124_(f_52727_, open), 10);
            // Sets the other half directly; Minecraft sets one half and the neighbour shape update
            // follows.
            level.m_7731_(other, level.m_8055_(other).m_61124_(f_52727_, open), 10);
        }
    }
}
