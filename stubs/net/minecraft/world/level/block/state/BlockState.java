// Stands in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    public boolean m_60713_(Block block) {
        return m_60734_ == block;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(property.name());
        }
        return (T) values.get(property);
    }

    public <T> BlockState with(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        // A missing property is added here where Minecraft throws, and states are not shared
        // objects.
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }
}
