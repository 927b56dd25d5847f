// Stands in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> extends LinkedHashMap<ResourceKey<T>, T> {
    public T register(ResourceLocation id, T value) {
        put(new ResourceKey<>(id), value);
        return value;
    }

    public T get(ResourceLocation id) {
        return get(new ResourceKey<T>(id));
    }

    public ResourceLocation getKey(T value) {
        // Unregistered values throw here, while Minecraft's getKey returns null instead.
        return keySet().stream().filter(key -> get(key) == value).findFirst().orElseThrow().m_135782_();
    }

    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        return entrySet();
    }

    public Registry<T> m_255303_() {
        return this;
    }
}
