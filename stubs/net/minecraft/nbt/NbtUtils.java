// Stands in for Minecraft.
package net.minecraft.nbt;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public final class NbtUtils {
    private NbtUtils() {
    }

    public static BlockState m_247651_(Registry<Block> blocks, CompoundTag tag) {
        Block block = blocks.get(ResourceLocation.m_135820_(tag.m_128461_("Name")));
        // Ignores the tag's Properties, which Minecraft applies to the state.
        return (block == null ? Blocks.f_50016_ : block).m_49966_();
    }
}
