// Stands in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public static final class Abilities {
        /** Set in creative mode. */
        public boolean f_35937_;
    }
}
