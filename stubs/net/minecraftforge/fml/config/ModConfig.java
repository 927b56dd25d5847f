// Stands in for Forge.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModConfig {
    public enum Type {
        COMMON, SERVER
    }

    private final ForgeConfigSpec spec;
    private final String fileName;
    private Path file;

    public ModConfig(ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public void load(Path folder) throws IOException {
        file = Files.createDirectories(folder).resolve(fileName);
        spec.load(file);
        post(new ModConfigEvent.Loading(this));
    }

    public void reload() {
        spec.load(file);
        post(new ModConfigEvent.Reloading(this));
    }

    public void unload() {
        post(new ModConfigEvent.Unloading(this));
    }

    private static void post(ModConfigEvent event) {
        // Posts to one shared bus, whereas Forge sends config events to the owning mod's bus.
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
    }
}
