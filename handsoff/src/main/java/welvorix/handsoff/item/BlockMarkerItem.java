/*
 * Lets a player mark or unmark the block they look at. Entries in MarkedBlockManager are keyed by
 * GlobalPos and hold the marking player's UUID. On use, the item ray-traces while ignoring fluids
 * and folds any bed onto its head. It then either removes an existing mark, optionally only for
 * its owner, or adds a new one. Unmarking also restores the POI record's free tickets through the
 * mixin accessors. Each outcome is sent to the player as a ClientboundMarkResultPacket result.
 */
package welvorix.handsoff.item;

import welvorix.handsoff.config.Config;
import welvorix.handsoff.mixin.MixinPoiRecordInterface;
import welvorix.handsoff.mixin.MixinPoiSectionInterface;
import welvorix.handsoff.mixin.MixinSectionStorageInterface;
import welvorix.handsoff.network.ClientboundMarkResultPacket;
import welvorix.handsoff.server.MarkedBlockManager;
import welvorix.handsoff.server.util.ServerHelper;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BlockMarkerItem extends Item {
    public BlockMarkerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        HitResult hit = m_41435_(world, player, ClipContext.Fluid.NONE);
        ItemStack mainHand = player.m_21120_(hand);

        // A MISS ends at m_19098_ without changing anything.
        if (!hit.m_6662_().equals(HitResult.Type.MISS)) {
            // Marks change only while f_46443_ is false. The casts to ServerPlayer here and to
            // ServerLevel below depend on that.
            if (!world.f_46443_) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                UUID uuid = serverPlayer.m_20148_();
                BlockHitResult blockHitResult = (BlockHitResult) hit;
                BlockPos pos = blockHitResult.m_82425_();

                // A bed is marked by its head, so a hit on any other part is moved to the head
                BlockState state = world.m_8055_(pos);
                if (state.m_60734_() instanceof BedBlock) {
                    if (state.m_61143_(BedBlock.f_49440_) != BedPart.HEAD) {
                        // A hit on the head leaves pos unchanged, so both halves of one bed map to
                        // the same GlobalPos key.
                        pos = pos.m_121945_(BedBlock.m_49557_(state));
                    }
                }
                GlobalPos gPos = GlobalPos.m_122643_(world.m_46472_(), pos);

                if (MarkedBlockManager.contains(gPos)) {
                    // With lockToPlayer off, any player may unmark. With it on, only the UUID
                    // stored at marking time may; anyone else gets MARKED_OTHER_PLAYER and an
                    // early m_19100_ result.
                    if (Config.COMMON.lockToPlayer.get() && !MarkedBlockManager.get(gPos).equals(uuid)) {
                        ServerHelper.Network.sendMarkResult(serverPlayer, pos, ClientboundMarkResultPacket.Result.MARKED_OTHER_PLAYER);
                        return InteractionResultHolder.m_19100_(mainHand);
                    }

                    MarkedBlockManager.remove(gPos);

                    // If unmarking a POI, reset its free tickets so villagers can claim it again
                    ServerLevel serverWorld = (ServerLevel) world;
                    PoiManager pm = serverWorld.m_8904_();
                    // pos can be reassigned for beds, so it is not effectively final, and the
                    // lambdas need this copy.
                    BlockPos finalPos = pos;
                    ((MixinSectionStorageInterface) pm).invokeGetOrLoad(SectionPos.m_175568_(finalPos)).ifPresent(poi -> {
                        MixinPoiSectionInterface poiSectionAccessor = (MixinPoiSectionInterface) poi;
                        poiSectionAccessor.invokeGetPoiRecord(finalPos).ifPresent(poiRecord -> {
                            MixinPoiRecordInterface poiRecordAccessor = (MixinPoiRecordInterface) poiRecord;
                            // Free tickets go back to the POI type's f_27326_ value, and both the
                            // record and its section are set dirty.
                            poiRecordAccessor.setFreeTickets(poiRecordAccessor.getPoiType().get().f_27326_());
                            poiRecordAccessor.getSetDirty().run();
                        });
                        poiSectionAccessor.getSetDirty().run();
                    });

                    ServerHelper.Network.sendMarkResult(serverPlayer, pos, ClientboundMarkResultPacket.Result.UNMARKED);
                } else {
                    // The boolean from put picks the reply: true sends MARKED, false sends
                    // INVALID.
                    if (MarkedBlockManager.put(gPos, uuid)) {
                        ServerHelper.Network.sendMarkResult(serverPlayer, pos, ClientboundMarkResultPacket.Result.MARKED);
                    } else {
                        ServerHelper.Network.sendMarkResult(serverPlayer, pos, ClientboundMarkResultPacket.Result.INVALID);
                    }
                }
            }

            // Both sides return here on any hit, passing f_46443_ as the second argument. Only the
            // owner-lock rejection returns earlier.
            return InteractionResultHolder.m_19092_(mainHand, world.f_46443_);
        } else {
            return InteractionResultHolder.m_19098_(mainHand);
        }
    }
}
