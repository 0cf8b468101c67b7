// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    // a right-click on a block: Forge's event, then the block's use unless cancelled
    public InteractionResult useItemOn(BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, InteractionHand.MAIN_HAND);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        // Sneaking with an item never skips the block's use here, and no item use follows.
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, new BlockHitResult(HitResult.Type.BLOCK, pos));
    }
}
