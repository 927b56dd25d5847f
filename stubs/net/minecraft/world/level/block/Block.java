// Stands in for Minecraft.
package net.minecraft.world.level.block;

import java.util.HashMap;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final BlockState defaultState = new BlockState(this, new HashMap<>());

    public Block(Property<?>... properties) {
        for (Property<?> property : properties) {
            // Properties take their given defaults, while Minecraft blocks register their own
            // default states.
            defaultState.values().put(property, property.defaultValue());
        }
    }

    public final BlockState m_49966_() {
        return defaultState;
    }
}
