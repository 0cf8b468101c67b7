// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final BlockState AIR = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).m_49966_();

    public boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }

    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and neighbours are not updated; Minecraft also returns false outside
        // the build height.
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Matches entity positions, not bounding boxes as Minecraft does.
        return entities.stream().filter(type::isInstance).filter(entity -> box.m_82390_(entity.m_20182_())).map(type::cast).toList();
    }
}
