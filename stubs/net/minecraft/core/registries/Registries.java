// Stands in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public final class Registries {
    private Registries() {
    }

    /**
     * These keys carry only a location, while the game's also name their registry.
     */
    public static final ResourceKey<Registry<StructureProcessorType<?>>> f_256983_ =
            new ResourceKey<>(new ResourceLocation("worldgen/structure_processor"));
    public static final ResourceKey<Registry<Structure>> f_256944_ =
            new ResourceKey<>(new ResourceLocation("worldgen/structure"));
}
