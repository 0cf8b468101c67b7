// The example host, not the product: a stand-in server with the mods on the class path.
package example;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.DoorInteractGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world"));
        ServerLevel level = server.m_129783_();
        BlockPos door = new BlockPos(9, 64, 0);
        BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("oak_door")).m_49966_();
        level.m_7731_(door, state, 3);
        state.m_60734_().m_6402_(level, door, state, null, null);
        Villager villager = new Villager(level);
        villager.m_6034_(9.5, 64, -0.5);
        level.m_7967_(villager);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(9.5, 62.88, 1.5);
        player.m_146922_(180);
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("stick"))));
        server.start();
        System.out.println("A player sneak-right-clicks the door with a stick: " + player.useItemOn(door));
        System.out.println("The player is told: " + player.shown.get(0).key());
        System.out.println("A villager may open it: " + new DoorInteractGoal(villager).m_8036_());
        server.stop();
    }
}
