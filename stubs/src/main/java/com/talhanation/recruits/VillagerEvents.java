// Stand-in for the Recruits mod's villager events.
package com.talhanation.recruits;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.event.entity.living.LivingEvent;

public class VillagerEvents {
    public void onVillagerLivingUpdate(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof IronGolem golem && !golem.m_28876_()) {
            golem.m_28887_(true);
        }
    }
}
