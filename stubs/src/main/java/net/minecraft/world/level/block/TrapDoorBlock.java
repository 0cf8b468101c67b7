// Stand-in for Minecraft's TrapDoorBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class TrapDoorBlock extends Block {
    public static final Property<Boolean> f_57514_ = DoorBlock.f_52727_;

    public TrapDoorBlock() { defaultState = defaultState.m_61124_(f_57514_, false); }
}
