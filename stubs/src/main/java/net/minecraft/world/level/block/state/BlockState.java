// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    /**
     * A property the state lacks gives null here; Minecraft throws IllegalArgumentException.
     */
    public <T> T m_61143_(Property<T> property) { return (T) values.get(property); }

    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_60734_.m_5939_(this, level, pos, context);
    }
}
