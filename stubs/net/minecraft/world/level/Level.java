// Stands in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level extends HashMap<BlockPos, BlockState> implements LevelAccessor {
    /**
     * Unset positions read as air here; Minecraft reads loaded chunks.
     */
    public BlockState m_8055_(BlockPos pos) {
        return getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }
}
