// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Brain<?> brain = new Brain<>();
    private ItemStack mainHand = new ItemStack(null);
    private BlockPos sleepingPos;

    protected LivingEntity(String type, Level level) { super(type, level); }
    public Brain<?> m_6274_() { return brain; }
    public ItemStack m_21120_(InteractionHand hand) { return mainHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }
    /**
     * Only records the position, unlike Minecraft, which also moves the sleeper onto the bed.
     */
    public void m_5802_(BlockPos pos) { m_21250_(pos); }
    public void m_21250_(BlockPos pos) { sleepingPos = pos; }
    public boolean m_5803_() { return sleepingPos != null; }
}
