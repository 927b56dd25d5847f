// Stands in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public abstract class StructureProcessor {
    public abstract StructureBlockInfo m_7382_(LevelReader level, BlockPos piecePos, BlockPos pivot, StructureBlockInfo rawBlock,
                                               StructureBlockInfo block, StructurePlaceSettings settings);

    protected abstract StructureProcessorType<?> m_6953_();
}
