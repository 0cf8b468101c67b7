// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final PoiManager poiManager = new PoiManager();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension, Path folder) {
        super(dimension);
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    // a point of interest follows its block, with all tickets free
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Runs even when the POI type is unchanged, which Minecraft skips, keeping the existing
        // record's taken tickets.
        poiManager.m_27079_(pos);
        for (PoiType type : ForgeRegistries.POI_TYPES.getValues()) {
            if (type.m_148692_(state)) {
                poiManager.m_217919_(pos, new Holder.Direct<>(type));
            }
        }
        return super.m_7731_(pos, state, flags);
    }

    public PoiManager m_8904_() { return poiManager; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
}
