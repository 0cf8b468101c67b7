// Stand-in for Minecraft's SectionStorage.
package net.minecraft.world.level.chunk.storage;

import java.util.*;
import java.util.function.Function;

public class SectionStorage<R> {
    private final Map<Long, R> storage = new HashMap<>();
    private final Function<Runnable, R> factory;

    protected SectionStorage(Function<Runnable, R> factory) { this.factory = factory; }
    protected Optional<R> m_63823_(long section) { return Optional.ofNullable(storage.get(section)); }

    // sections are not saved here, so nothing is marked dirty
    protected R m_63827_(long section) { return storage.computeIfAbsent(section, key -> factory.apply(() -> { })); }
}
