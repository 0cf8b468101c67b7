/*
 * Drives each behaviour end to end through a MinecraftServer on a temporary world folder, with a
 * fresh server, level and player before each test and a stop after it. Helpers place blocks, add
 * entities and mark by having a sneaking player use a stick, so most tests go through the marking
 * path rather than calling MarkedBlockManager directly. Nested groups cover marking, saved marks,
 * door and gate access, beds and homes, and the Recruits goals. Results are read back through
 * MarkedBlockManager, ClaimedAccess, block states and the POI accessors.
 */
package welvorix.handsoff;

import com.ixvivel.handsoffclaims.ClaimedAccess;
import com.mojang.datafixers.util.Pair;
import com.talhanation.recruits.VillagerEvents;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.RestGoal;
import com.talhanation.recruits.entities.ai.navigation.RecruitsDoorInteractGoal;

import welvorix.handsoff.config.Config;
import welvorix.handsoff.mixin.*;
import welvorix.handsoff.registry.Items;
import welvorix.handsoff.server.MarkedBlockManager;

import java.util.*;
import java.util.concurrent.FutureTask;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.*;
import net.minecraft.world.entity.ai.goal.DoorInteractGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

// Each part's jobs, on a stand-in server with the mod loaded as the example does.
class HandsOffTest {
    /**
     * HEAD is where a bed placed at POS puts its head, so bed marks are checked there; NEXT is a
     * second spot beside POS.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final BlockPos HEAD = POS.m_7918_(0, 0, -1);
    static final BlockPos NEXT = POS.m_7918_(1, 0, 0);
    /**
     * JUnit gives each test a new folder, so saved marks do not carry between tests; SavedMarks
     * reuses it within one test for its restart.
     */
    @TempDir
    java.nio.file.Path world;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // The level is taken before start so that blocks can be placed before the server starts,
        // which SavedMarks needs so its door exists when stale marks are cleared.
        server = new MinecraftServer(world);
        level = server.m_129783_();
        server.start();
        player = new ServerPlayer(level);
    }

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    // Placed as a player places it: a door gets its upper half, a bed (facing north) its head.
    BlockState place(String id, BlockPos pos) {
        BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_();
        level.m_7731_(pos, state, 3);
        state.m_60734_().m_6402_(level, pos, state, null, null);
        return state;
    }

    <T extends Entity> T add(T entity, BlockPos pos) {
        // Centres the entity on the block's first and third coordinates, at the block's own
        // height.
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(entity);
        return entity;
    }

    // Sneak-right-clicks with a stick, from the south; answers what the player is told.
    String mark(ServerPlayer by, BlockPos pos) {
        by.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() - 1.12, pos.m_123343_() + 1.5);
        by.m_146922_(180);
        by.m_20260_(true);
        by.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stick"))));
        by.useItemOn(pos);
        // The translation key is "message.handsoff." plus the lowercased result; cutting that
        // 17-character prefix leaves e.g. "marked" or "marked_other_player". The last shown
        // message is read, so a use that shows nothing reads index -1 and throws.
        return by.shown.get(by.shown.size() - 1).key().substring(17);
    }

    GlobalPos global(BlockPos pos) {
        return GlobalPos.m_122643_(level.m_46472_(), pos);
    }

    boolean marked(BlockPos pos) {
        return MarkedBlockManager.contains(global(pos));
    }

    boolean isOpen(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(DoorBlock.f_52727_);
    }

    int freeTickets(BlockPos pos) {
        // Goes through the same accessors as put; orElseThrow fails the test when no section or
        // record exists at pos.
        return ((MixinSectionStorageInterface) level.m_8904_()).invokeGetOrLoad(SectionPos.m_175568_(pos))
                .flatMap(section -> ((MixinPoiSectionInterface) section).invokeGetPoiRecord(pos)).orElseThrow().m_148667_();
    }

    boolean hasHome(Villager villager) {
        return villager.m_6274_().m_21952_(MemoryModuleType.f_26359_).isPresent();
    }

    @Nested
    class Marking {
        @Test
        void aStickMarksForThePlayerAndTheBlockIsNotUsed() {
            place("oak_door", POS);
            assertEquals("marked", mark(player, POS));
            assertEquals(player.m_20148_(), MarkedBlockManager.get(global(POS)));
            assertFalse(isOpen(POS));
        }

        @Test
        void theOwnerUnmarksAndTheTicketsComeBackWhileOthersCannotIfLockedToPlayer() {
            place("cartography_table", POS);
            mark(player, POS);
            assertEquals(0, freeTickets(POS));
            ServerPlayer other = new ServerPlayer(level);
            assertEquals("marked_other_player", mark(other, POS));
            assertEquals("unmarked", mark(player, POS));
            assertEquals(1, freeTickets(POS));
            mark(player, POS);
            Config.COMMON.lockToPlayer.set(false);
            try {
                assertEquals("unmarked", mark(other, POS));
            } finally {
                Config.COMMON.lockToPlayer.set(true);
            }
        }

        @Test
        void stoneIsInvalidAndAimingAtNothingDoesNothing() {
            place("stone", POS);
            assertEquals("invalid", mark(player, POS));
            assertFalse(marked(POS));
            // At this height no block is aimed at, so the marker item's use must pass.
            player.m_6034_(0, 200, 0);
            assertEquals(InteractionResult.PASS, Items.BLOCK_MARKER.get().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        }

        @Test
        void otherRightClicksUseTheBlock() {
            place("oak_door", POS);
            place("stone", NEXT);
            mark(player, NEXT);
            player.m_20260_(false);
            player.useItemOn(POS);
            assertTrue(isOpen(POS));
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(null));
            player.m_20260_(true);
            player.useItemOn(POS);
            assertFalse(isOpen(POS) || marked(POS));
        }

        @Test
        void aBedIsMarkedByItsHeadAndDoorsAndBedsFromEitherHalf() {
            place("red_bed", POS);
            place("oak_door", NEXT);
            mark(player, POS);
            mark(player, NEXT);
            assertTrue(marked(HEAD) && ClaimedAccess.isMarked(level, POS));
            assertTrue(ClaimedAccess.isMarked(level, NEXT.m_7918_(0, 1, 0)));
        }

        @Test
        void theMarkerStaysOutOfTheCreativeTabs() {
            assertFalse(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256869_).contains(Items.BLOCK_MARKER.get()));
        }
    }

    @Nested
    class SavedMarks {
        @Test
        void marksSurviveARestartStaleOnesAreClearedAndLookupsOffTheServerThreadAnswerFalse() throws Exception {
            place("cartography_table", POS);
            place("oak_door", NEXT);
            mark(player, POS);
            mark(player, NEXT);
            // This ends the first server; the @AfterEach later stops the second.
            stop();
            server = new MinecraftServer(world);
            level = server.m_129783_();
            place("oak_door", NEXT);
            server.start();
            assertTrue(marked(NEXT));
            assertFalse(marked(POS));
            FutureTask<Boolean> lookup = new FutureTask<>(() -> marked(NEXT));
            new Thread(lookup).start();
            assertFalse(lookup.get());
        }
    }

    @Nested
    class Access {
        @Test
        void passiveMobsCollideWithMarkedAccessBlocks() {
            List<Entity> passive = List.of(new Villager(level), new AbstractRecruitEntity(level));
            for (String id : new String[] {"oak_door", "oak_trapdoor", "oak_fence_gate"}) {
                BlockState open = place(id, POS).m_61124_(DoorBlock.f_52727_, true);
                level.m_7731_(POS, open, 3);
                mark(player, POS);
                for (Entity entity : List.of(passive.get(0), passive.get(1), player, new Mob("zombie", level) { })) {
                    assertEquals(passive.contains(entity), !open.m_60742_(level, POS, CollisionContext.m_82750_(entity)).m_83281_());
                }
                mark(player, POS);
                assertTrue(open.m_60742_(level, POS, CollisionContext.m_82750_(passive.get(0))).m_83281_());
            }
        }

        @Test
        void passiveMobsNeitherOpenNorCloseMarkedDoors() {
            BlockState door = place("oak_door", POS);
            mark(player, POS);
            Villager villager = add(new Villager(level), NEXT);
            ((DoorBlock) door.m_60734_()).m_153165_(villager, level, door, POS, true);
            assertFalse(new DoorInteractGoal(villager).m_8036_() || isOpen(POS));
        }
    }

    @Nested
    class BedsAndHomes {
        @Test
        void noMobSleepsWithoutAHomeAndPassiveMobsNotInAMarkedBed() {
            place("red_bed", POS);
            Villager villager = add(new Villager(level), POS);
            assertFalse(new SleepInBed().m_22554_(level, villager, 0));
            mark(player, POS);
            villager.m_6274_().memories.put(MemoryModuleType.f_26359_, Optional.of(global(HEAD)));
            assertFalse(new SleepInBed().m_22554_(level, villager, 0));
            villager.m_5802_(HEAD);
            assertFalse(villager.m_5803_());
        }

        @Test
        void villagersTakeNoMarkedPointOfInterestOrHome() {
            place("cartography_table", POS);
            place("cartography_table", HEAD);
            mark(player, POS);
            Villager villager = add(new Villager(level), POS);
            assertEquals(new Path(HEAD), AcquirePoi.m_217097_(villager, new HashSet<>(Set.of(Pair.of(null, POS), Pair.of(null, HEAD)))));
            villager.m_6274_().m_21879_(MemoryModuleType.f_26359_, global(POS));
            assertFalse(hasHome(villager));
        }

        @Test
        void markingABedReleasesTheVillagersThatLiveThereOrAreLoadedLater() {
            place("red_bed", POS);
            Villager villager = add(new Villager(level), POS.m_7918_(90, 0, 0));
            villager.m_6274_().m_21879_(MemoryModuleType.f_26359_, global(HEAD));
            villager.m_6274_().m_21879_(MemoryModuleType.f_26370_, HEAD);
            villager.m_21573_().m_26536_(new Path(HEAD), 1);
            CompoundTag tag = new CompoundTag();
            villager.m_7380_(tag);
            mark(player, POS);
            assertFalse(hasHome(villager) || villager.m_6274_().m_21952_(MemoryModuleType.f_26370_).isPresent());
            assertTrue(villager.m_21573_().m_26571_());
            assertEquals(1, freeTickets(HEAD));
            Villager loaded = new Villager(level);
            loaded.m_7378_(tag);
            assertFalse(hasHome(loaded));
        }
    }

    @Nested
    class Recruits {
        @Test
        void recruitsOpenNoMarkedDoorOrGateAndRestInNoMarkedBed() {
            BlockPos gate = NEXT.m_7918_(1, 0, 0);
            BlockPos bed = NEXT.m_7918_(0, 0, 2);
            place("oak_door", POS);
            place("oak_fence_gate", gate);
            place("red_bed", bed);
            for (BlockPos pos : List.of(POS, gate, bed)) {
                mark(player, pos);
            }
            AbstractRecruitEntity recruit = add(new AbstractRecruitEntity(level), NEXT);
            RecruitsDoorInteractGoal goal = new RecruitsDoorInteractGoal(recruit);
            assertFalse(goal.m_8036_());
            goal.setOpen(true);
            goal.useGate(level.m_8055_(gate), level, gate, player);
            assertFalse(isOpen(POS) || isOpen(gate));
            RestGoal rest = new RestGoal(recruit);
            assertTrue(rest.getListOfBeds().isEmpty());
            rest.goToBed(NEXT.m_7918_(0, 0, 1));
            assertTrue(recruit.m_21573_().m_26571_());
        }

        @Test
        void ironGolemsThatVillagersMadeStayTheirOwn() {
            IronGolem golem = new IronGolem(level);
            new VillagerEvents().onVillagerLivingUpdate(new LivingEvent.LivingTickEvent(golem));
            assertFalse(golem.m_28876_());
        }
    }
}
