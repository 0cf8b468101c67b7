// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BedPart;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<PoiType> POI_TYPES = new IForgeRegistry<>();

    static {
        Block jobSite = new Block();
        BedBlock bed = new BedBlock();
        Block[] blocks = {new Block(), new Block(), jobSite, new DoorBlock(), new TrapDoorBlock(), new FenceGateBlock(), bed};
        String[] ids = {"air", "stone", "cartography_table", "oak_door", "oak_trapdoor", "oak_fence_gate", "red_bed"};
        // Only these few entries exist; vanilla fills every registry.
        for (int i = 0; i < ids.length; i++) {
            BLOCKS.register(id(ids[i]), blocks[i]);
        }
        ITEMS.register(id("stick"), new Item(new Item.Properties()));
        for (String id : new String[] {"villager", "iron_golem", "zombie", "player", "recruits:recruit"}) {
            ENTITY_TYPES.register(id(id), new EntityType<>());
        }
        // Only the red bed's head halves make homes; vanilla counts every bed's head half.
        POI_TYPES.register(id("home"), new PoiType(Arrays.stream(Direction.values())
                .map(facing -> bed.m_49966_().m_61124_(BedBlock.f_49440_, BedPart.HEAD).m_61124_(BedBlock.f_54117_, facing))
                .collect(Collectors.toSet()), 1));
        POI_TYPES.register(id("cartographer"), new PoiType(Set.of(jobSite.m_49966_()), 1));
    }

    private static ResourceLocation id(String id) { return new ResourceLocation(id); }
}
