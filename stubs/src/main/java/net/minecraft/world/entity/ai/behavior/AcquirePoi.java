// Stand-in for Minecraft's AcquirePoi behaviour.
package net.minecraft.world.entity.ai.behavior;

import com.mojang.datafixers.util.Pair;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.pathfinder.Path;

public class AcquirePoi {
    public static Path m_217097_(Mob mob, Set<Pair<Holder<PoiType>, BlockPos>> pois) {
        BlockPos at = mob.m_20183_();
        // Picks the Manhattan-nearest position without pathfinding, where Minecraft asks the
        // navigation.
        return pois.stream().map(Pair::getSecond)
                .min(Comparator.comparingInt(pos -> Math.abs(pos.m_123341_() - at.m_123341_()) + Math.abs(pos.m_123342_() - at.m_123342_()) + Math.abs(pos.m_123343_() - at.m_123343_())))
                .map(Path::new).orElse(null);
    }
}
