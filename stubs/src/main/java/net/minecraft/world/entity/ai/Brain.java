// Stand-in for Minecraft's Brain.
package net.minecraft.world.entity.ai;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    public final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();

    /**
     * An unknown type gives empty here; Minecraft's Brain throws for unregistered memories.
     */
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return (Optional<U>) memories.getOrDefault(type, Optional.empty()); }
    public <U> void m_21879_(MemoryModuleType<U> type, U value) { m_21886_(type, Optional.ofNullable(value)); }
    public <U> void m_21886_(MemoryModuleType<U> type, Optional<? extends U> value) { memories.put(type, value); }
    public <U> void m_21936_(MemoryModuleType<U> type) { m_21886_(type, Optional.empty()); }
}
