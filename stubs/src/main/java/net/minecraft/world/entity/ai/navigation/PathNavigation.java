// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private Path path;

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        return path != null;
    }

    public void m_26573_() { path = null; }
    /**
     * Only a null path counts; Minecraft also counts a finished path.
     */
    public boolean m_26571_() { return path == null; }
}
