// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

public class IronGolem extends AbstractGolem {
    private boolean playerCreated;

    public IronGolem(Level level) { super("iron_golem", level); }
    public boolean m_28876_() { return playerCreated; }
    public void m_28887_(boolean playerCreated) { this.playerCreated = playerCreated; }
}
