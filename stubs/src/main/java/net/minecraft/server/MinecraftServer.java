// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.loading.ModLoader;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private Thread thread;

    public MinecraftServer(Path worldFolder) {
        // Only two levels; a vanilla server also has the_end.
        for (String name : new String[] {"overworld", "the_nether"}) {
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(name));
            levels.put(dimension, new ServerLevel(dimension, worldFolder.resolve(name)));
        }
    }

    public void start() {
        thread = Thread.currentThread();
        ModLoader.loadMods();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /**
     * No ServerStoppingEvent is posted; Forge posts one before the levels are saved.
     */
    public void stop() throws IOException {
        for (ServerLevel level : levels.values()) {
            level.m_8895_().save();
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    public Thread m_6304_() { return thread; }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
}
