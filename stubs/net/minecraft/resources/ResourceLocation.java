// Stands in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String path) {
    public ResourceLocation(String id) {
        // Accepts any characters, where Minecraft's constructor throws on an invalid id.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation m_135820_(String id) {
        ResourceLocation location = new ResourceLocation(id);
        return location.m_135827_.matches("[a-z0-9_.-]*") && location.path.matches("[a-z0-9/._-]*") ? location : null;
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + path;
    }
}
