// Stands in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public final class ServerLevel extends Level {
    private final RegistryAccess registries = new RegistryAccess();
    private final StructureManager structures;

    public ServerLevel(Registry<Structure> structures, List<StructureStart> starts) {
        registries.put(Registries.f_256944_, structures);
        this.structures = new StructureManager(starts);
    }

    public RegistryAccess m_9598_() {
        return registries;
    }

    public StructureManager m_215010_() {
        return structures;
    }

    public static final class RegistryAccess extends HashMap<ResourceKey<?>, Registry<?>> {
        public <T> Registry<T> m_175515_(ResourceKey<Registry<T>> key) {
            // A missing registry gives null here, where Minecraft throws.
            return (Registry<T>) get(key);
        }
    }
}
