// Stands in for Forge.
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event.Cancelable {
    public static final class BreakSpeed extends PlayerEvent {
        private final Player player;
        private final BlockState state;
        private final BlockPos pos;

        /**
         * Holds no original or new speed, unlike Forge's BreakSpeed, which carries both.
         */
        public BreakSpeed(Player player, BlockState state, BlockPos pos) {
            this.player = player;
            this.state = state;
            this.pos = pos;
        }

        public Player getEntity() {
            return player;
        }

        public BlockState getState() {
            return state;
        }

        public Optional<BlockPos> getPosition() {
            return Optional.ofNullable(pos);
        }
    }
}
