// Stands in for Minecraft.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public record StructureManager(List<StructureStart> starts) {
    public List<StructureStart> m_220477_(ChunkPos chunk, Predicate<Structure> filter) {
        // Starts are matched here by their pieces' chunk spans, where Minecraft reads the chunk's
        // structure references.
        return starts.stream().filter(start -> filter.test(start.structure()) && start.pieces().stream().anyMatch(piece ->
                piece.from().x() >> 4 <= chunk.x() && chunk.x() <= piece.to().x() >> 4
                        && piece.from().z() >> 4 <= chunk.z() && chunk.z() <= piece.to().z() >> 4)).toList();
    }

    public boolean m_220497_(BlockPos pos, StructureStart start) {
        return start.pieces().stream().anyMatch(piece -> piece.from().x() <= pos.x() && pos.x() <= piece.to().x()
                && piece.from().y() <= pos.y() && pos.y() <= piece.to().y()
                && piece.from().z() <= pos.z() && pos.z() <= piece.to().z());
    }
}
