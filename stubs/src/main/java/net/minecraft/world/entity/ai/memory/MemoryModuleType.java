// Stand-in for Minecraft's MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.*;
import net.minecraft.world.level.pathfinder.Path;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<GlobalPos> f_26359_ = new MemoryModuleType<>();
    public static final MemoryModuleType<BlockPos> f_26370_ = new MemoryModuleType<>();
    public static final MemoryModuleType<BlockPos> f_26371_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Path> f_26377_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Long> f_26326_ = new MemoryModuleType<>();
}
