/*
 * Static helpers shared by the mixins. They decide which blocks can be claimed (beds, doors,
 * trapdoors and fence gates) and which mobs count as passive. They also decide whether a position
 * counts as marked in MarkedBlockManager. isMarked first narrows the check to claimable blocks,
 * then checks the exact position. For doors and beds it also checks the partner position, so
 * callers can pass either part of a two-block structure.
 */
package com.ixvivel.handsoffclaims;

import welvorix.handsoff.server.MarkedBlockManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.registries.ForgeRegistries;

public final class ClaimedAccess {
    private ClaimedAccess() {
    }

    /**
     * Matching uses instanceof, so subclasses of these four block classes, including ones from
     * other mods, also qualify.
     */
    public static boolean isClaimableAccessBlock(Block block) {
        return block instanceof BedBlock
                || block instanceof DoorBlock
                || block instanceof TrapDoorBlock
                || block instanceof FenceGateBlock;
    }

    /**
     * A mob counts as passive if it extends any of these five vanilla base classes, or if its type
     * is registered under the recruits namespace. Any other mob, for example one outside these
     * hierarchies, is never blocked by the hooks.
     */
    public static boolean isPassiveCreature(Mob mob) {
        return mob instanceof Animal
                || mob instanceof AbstractVillager
                || mob instanceof AbstractGolem
                || mob instanceof WaterAnimal
                || mob instanceof AmbientCreature
                || isRecruitsMob(mob);
    }

    public static boolean isRecruitsMob(Mob mob) {
        // The registry key can be null; the null check below then yields false instead of an
        // exception.
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        return entityId != null && "recruits".equals(entityId.m_135827_());
    }

    public static boolean isMarked(Level level, BlockPos pos) {
        // Returning early when m_5776_ holds, or when m_46749_ rejects pos, means the state read
        // below only happens for positions that pass both checks.
        if (level.m_5776_() || !level.m_46749_(pos)) {
            return false;
        }

        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        if (!isClaimableAccessBlock(block)) {
            return false;
        }

        if (isMarkedExact(level, pos)) {
            return true;
        }

        // A door counts as marked if either of its halves is marked
        if (block instanceof DoorBlock) {
            // The partner half is one block up from a LOWER half and one block down otherwise. For
            // example, a lower half at y=64 checks y=65, and an upper half at y=65 checks y=64.
            BlockPos other = pos.m_7918_(0, state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER ? 1 : -1, 0);
            return isMarkedExact(level, other);
        }

        // A bed counts as marked if its other part is marked
        if (block instanceof BedBlock) {
            // The partner part is one step from pos, in the direction BedBlock.m_49557_ gives for
            // this state.
            return isMarkedExact(level, pos.m_121945_(BedBlock.m_49557_(state)));
        }

        return false;
    }

    private static boolean isMarkedExact(Level level, BlockPos pos) {
        // m_46749_ is checked again here because isMarked passes in door and bed partner positions
        // that were never checked themselves.
        return level.m_46749_(pos)
                && MarkedBlockManager.contains(GlobalPos.m_122643_(level.m_46472_(), pos));
    }
}
