// Stands in for Forge.
package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public interface ExplosionEvent extends Event {
    /**
     * Lacks the explosion and affected-entity accessors that Forge's Detonate has.
     */
    record Detonate(Level getLevel, List<BlockPos> getAffectedBlocks) implements ExplosionEvent {
    }
}
