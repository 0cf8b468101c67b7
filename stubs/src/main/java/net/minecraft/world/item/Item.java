// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    // from the eyes along the facing, five blocks at most, to the first block not air
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eyes = player.m_146892_();
        Vec3 look = player.m_20154_();
        // Steps every 0.05 blocks and ignores the fluid mode, where Minecraft casts an exact ray
        // against block shapes.
        for (double distance = 0; distance <= 5; distance += 0.05) {
            BlockPos pos = BlockPos.m_274561_(eyes.x() + look.x() * distance, eyes.y() + look.y() * distance, eyes.z() + look.z() * distance);
            if (!level.m_8055_(pos).equals(Level.AIR)) {
                return new BlockHitResult(HitResult.Type.BLOCK, pos);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, player.m_20183_());
    }

    public static class Properties {
    }
}
