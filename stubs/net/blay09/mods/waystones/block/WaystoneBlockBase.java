// Stands in for Waystones.
package net.blay09.mods.waystones.block;

import net.blay09.mods.waystones.api.WaystoneOrigin;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class WaystoneBlockBase extends Block {
    public static final Property<WaystoneOrigin> ORIGIN = new Property<>("origin", WaystoneOrigin.PLAYER);

    public WaystoneBlockBase() {
        // Only origin is set up, while the Waystones block also has facing and half.
        super(ORIGIN);
    }
}
