// Stand-in for Minecraft's AbstractGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractGolem extends Mob {
    protected AbstractGolem(String type, Level level) { super(type, level); }
}
