// Stands in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    private Blocks() {
    }

    public static final Block f_50016_ = register("air");
    public static final Block f_50087_ = register("chest");

    static {
        // Only four blocks exist here, unlike Minecraft's full set.
        register("stone");
        register("mossy_cobblestone");
    }

    private static Block register(String name) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation(name), new Block());
    }
}
