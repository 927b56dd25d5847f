// Stands in for Minecraft.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.BlockPos;

public record StructureStart(Structure structure, List<Piece> pieces) {
    public record Piece(BlockPos from, BlockPos to) {
    }

    public boolean m_73603_() {
        return !pieces.isEmpty();
    }
}
