// Stand-in for Forge's LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    /**
     * Unlike Forge's, this tick event is not a LivingEvent subclass.
     */
    public record LivingTickEvent(LivingEntity getEntity) {
    }
}
