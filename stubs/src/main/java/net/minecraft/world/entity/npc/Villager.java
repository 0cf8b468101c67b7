// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    public Villager(Level level) { super("villager", level); }

    @Override
    public Brain<Villager> m_6274_() { return (Brain<Villager>) super.m_6274_(); }

    // homes lie in the villager's own level here
    public void m_7380_(CompoundTag tag) {
        m_6274_().m_21952_(MemoryModuleType.f_26359_).ifPresent(home -> tag.m_128356_("Home", home.m_122646_().m_121878_()));
    }

    // as the game rebuilds a brain from a tag: no set-memory call
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Home")) {
            m_6274_().memories.put(MemoryModuleType.f_26359_, Optional.of(GlobalPos.m_122643_(m_9236_().m_46472_(), BlockPos.m_122022_(tag.m_128454_("Home")))));
        }
    }
}
