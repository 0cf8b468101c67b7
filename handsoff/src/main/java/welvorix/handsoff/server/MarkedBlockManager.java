/*
 * Keeps one map from marked positions, across all dimensions, to the UUID of the player who marked
 * each. That map sits in a static INSTANCE that exists only between the server-starting and
 * server-stopped events. Of the static entry points, get and remove need INSTANCE, while contains
 * and put answer false without it. put accepts only blocks in POI_BLOCKS, built from every
 * registered POI type, and then zeroes the free tickets of the POI record at that spot through the
 * mixin accessors. On start, clearBadEntries drops marks whose position no longer holds a POI.
 */
package welvorix.handsoff.server;

import welvorix.handsoff.HandsOff;
import welvorix.handsoff.mixin.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

// The marked blocks and who marked each; the overworld's saved data, so they survive a restart.
public class MarkedBlockManager extends SavedData {
    /**
     * Set together with INSTANCE on start and cleared with it on stop; clearBadEntries reads it
     * with no null check of its own.
     */
    private static MinecraftServer SERVER;

    private static MarkedBlockManager INSTANCE;

    /**
     * Every block in any registered POI type's states; put uses it to decide what may be marked.
     * The claims mixin in this document adds access blocks to it and to BLOCK_POI_MAPPING after
     * construction.
     */
    private final Set<Block> POI_BLOCKS = new HashSet<>();

    /**
     * A block listed by several POI types keeps the type met last in the constructor's loop, since
     * put overwrites.
     */
    private final Map<Block, PoiType> BLOCK_POI_MAPPING = new HashMap<>();

    /**
     * One owner per position: marking a position again replaces its owner rather than adding a
     * second entry.
     */
    private final Map<GlobalPos, UUID> marks = new HashMap<>();

    private MarkedBlockManager() {
        // Runs for both load and a fresh manager, so these sets are rebuilt from the registry at
        // each start and never saved.
        for (PoiType type : ForgeRegistries.POI_TYPES.getValues()) {
            for (BlockState state : type.f_27325_()) {
                POI_BLOCKS.add(state.m_60734_());
                BLOCK_POI_MAPPING.put(state.m_60734_(), type);
            }
        }
    }

    private static MarkedBlockManager load(CompoundTag tag) {
        MarkedBlockManager manager = new MarkedBlockManager();
        // Each entry holds the three keys m_7176_ writes: dimension as a string, pos as a packed
        // long and owner as a UUID; renaming one side alone loses the marks on the next load.
        ListTag list = tag.m_128437_("marks", Tag.f_178203_);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag mark = list.m_128728_(i);
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(mark.m_128461_("dimension")));
            manager.marks.put(GlobalPos.m_122643_(dimension, BlockPos.m_122022_(mark.m_128454_("pos"))), mark.m_128342_("owner"));
        }
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        marks.forEach((pos, owner) -> {
            CompoundTag mark = new CompoundTag();
            mark.m_128359_("dimension", pos.m_122640_().m_135782_().toString());
            // The position is packed with m_121878_ and unpacked in load with BlockPos.m_122022_,
            // so the two must stay paired.
            mark.m_128356_("pos", pos.m_122646_().m_121878_());
            mark.m_128362_("owner", owner);
            list.add(mark);
        });
        tag.m_128365_("marks", list);
        return tag;
    }

    /**
     * False before the first start and after a stop, when INSTANCE is null; the claims mixin also
     * makes it answer false off the server thread.
     */
    public static boolean contains(GlobalPos pos) {
        return INSTANCE != null && INSTANCE.marks.containsKey(pos);
    }

    /**
     * Unlike contains, there is no INSTANCE check, so this throws NullPointerException while no
     * server runs; an unmarked position gives null.
     */
    public static UUID get(GlobalPos pos) {
        return INSTANCE.marks.get(pos);
    }

    // Only a point-of-interest block takes a mark; it gives up its free tickets until unmarked.
    public static boolean put(GlobalPos pos, UUID owner) {
        // SERVER is read only once INSTANCE is set, and both are set together; a dimension with no
        // level also ends in refusal.
        ServerLevel level = INSTANCE == null ? null : SERVER.m_129880_(pos.m_122640_());
        BlockPos blockPos = pos.m_122646_();
        // A block outside POI_BLOCKS, such as stone in the tests, is refused and marks is left
        // unchanged.
        if (level == null || !INSTANCE.POI_BLOCKS.contains(level.m_8055_(blockPos).m_60734_())) {
            return false;
        }

        // Stored before the POI record is touched, so the mark stands and true is returned even
        // when no section or record exists at blockPos.
        INSTANCE.marks.put(pos, owner);
        // m_77762_ follows every change to marks, here, in remove and in clearBadEntries.
        INSTANCE.m_77762_();
        ((MixinSectionStorageInterface) level.m_8904_()).invokeGetOrLoad(SectionPos.m_175568_(blockPos)).ifPresent(section ->
                ((MixinPoiSectionInterface) section).invokeGetPoiRecord(blockPos).ifPresent(poiRecord -> {
                    ((MixinPoiRecordInterface) poiRecord).setFreeTickets(0);
                    ((MixinPoiRecordInterface) poiRecord).getSetDirty().run();
                }));
        return true;
    }

    /**
     * Needs INSTANCE like get; removing a position that was never marked still calls m_77762_.
     */
    public static void remove(GlobalPos pos) {
        INSTANCE.marks.remove(pos);
        INSTANCE.m_77762_();
    }

    // Drops each mark whose position no longer holds a point of interest.
    public void clearBadEntries() {
        // The explicit iterator lets entries be removed mid-loop without a
        // ConcurrentModificationException.
        Iterator<GlobalPos> iterator = marks.keySet().iterator();
        while (iterator.hasNext()) {
            GlobalPos pos = iterator.next();
            ServerLevel level = SERVER.m_129880_(pos.m_122640_());
            // The predicate accepts any POI type, so a mark survives while some POI is recorded at
            // its position; the claims mixin redirects this call so marked access blocks pass too.
            // A dimension with no level drops its marks.
            if (level == null || !level.m_8904_().m_27091_(pos.m_122646_(), type -> true)) {
                iterator.remove();
                m_77762_();
            }
        }
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        // SERVER is set first because clearBadEntries, run just below, reads it.
        SERVER = event.getServer();
        // Both factories go through the private constructor, so the block sets are filled
        // whichever one m_164861_ uses; the data is tied to the m_129783_ level and kept under the
        // mod id.
        INSTANCE = SERVER.m_129783_().m_8895_().m_164861_(MarkedBlockManager::load, MarkedBlockManager::new, HandsOff.MOD_ID);
        INSTANCE.clearBadEntries();
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // From here until the next start, contains and put answer false, while get and remove
        // would throw.
        SERVER = null;
        INSTANCE = null;
    }
}
