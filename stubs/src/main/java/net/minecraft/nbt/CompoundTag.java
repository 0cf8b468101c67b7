// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final HashMap<String, Object> values = new HashMap<>();

    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return (String) values.getOrDefault(key, ""); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public long m_128454_(String key) { return (Long) values.getOrDefault(key, 0L); }
    /**
     * The type is ignored; Minecraft returns an empty list when element types differ.
     */
    public ListTag m_128437_(String key, int type) { return (ListTag) values.getOrDefault(key, new ListTag()); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
}
