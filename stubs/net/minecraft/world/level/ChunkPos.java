// Stands in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
    public ChunkPos(BlockPos pos) {
        this(pos.x() >> 4, pos.z() >> 4);
    }
}
