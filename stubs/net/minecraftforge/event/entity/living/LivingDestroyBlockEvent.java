// Stands in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Extends BlockEvent here, while Forge's version extends LivingEvent.
 */
public final class LivingDestroyBlockEvent extends BlockEvent {
    private final LivingEntity entity;

    public LivingDestroyBlockEvent(LivingEntity entity, BlockPos pos, BlockState state) {
        super(entity.m_9236_(), pos, state);
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
