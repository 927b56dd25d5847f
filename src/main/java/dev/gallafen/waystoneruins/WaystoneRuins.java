package dev.gallafen.waystoneruins;

import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge constructs when it loads the mod.
 */
@Mod("waystone_ruins")
public final class WaystoneRuins {
    public WaystoneRuins() {
        VoyageConfig.register();
    }
}
