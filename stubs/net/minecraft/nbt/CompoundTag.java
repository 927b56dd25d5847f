// Stands in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public final class CompoundTag extends LinkedHashMap<String, Object> {
    public CompoundTag with(String key, Object value) {
        put(key, value);
        return this;
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public String m_128461_(String key) {
        return get(key) instanceof String value ? value : "";
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    /** Type 10 is a compound. */
    public boolean m_128425_(String key, int type) {
        // Any type but 10 gives false here, while Minecraft also matches other tag types.
        return type == 10 && get(key) instanceof CompoundTag;
    }

    public CompoundTag m_128469_(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128473_(String key) {
        remove(key);
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
        return copy;
    }
}
