// Stands in for Lithostitched.
package dev.worldgen.lithostitched.worldgen.structure;

import net.minecraft.world.level.levelgen.structure.Structure;

public final class DelegatingStructure extends Structure {
    private final Structure delegate;

    public DelegatingStructure(Structure delegate) {
        this.delegate = delegate;
    }

    public Structure delegate() {
        return delegate;
    }
}
