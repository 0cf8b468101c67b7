// Stand-in for the Recruits mod's recruit.
package com.talhanation.recruits.entities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AbstractRecruitEntity extends Mob {
    public AbstractRecruitEntity(Level level) { super("recruits:recruit", level); }
}
