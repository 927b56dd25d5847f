// Stands in for Forge, on night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public final class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    /** Reads the file, empty where missing, corrects it, puts in the comments and saves it. */
    public void load(Path file) {
        // The spec opens and saves the file itself here, whereas in Forge the config tracker loads
        // the file and the spec only corrects it.
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        config.save();
    }

    public static final class Builder {
        static {
            // Entries keep the order they are defined in, in the spec and in the files.
            Config.setInsertionOrderPreserved(true);
        }

        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String section = "";
        private String comment;

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder push(String name) {
            section = path(name) + ".";
            return this;
        }

        public Builder pop() {
            // At the top level this leaves the section empty, where Forge's builder throws for a
            // pop with no section open.
            section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return place(new DoubleValue(), name, path -> built.spec.defineInRange(path, defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return place(new BooleanValue(), name, path -> built.spec.define(path, defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultSupplier,
                                                                      Predicate<Object> elementValidator) {
            return place(new ConfigValue<>(), name, path -> built.spec.defineList(path, defaultSupplier::get, elementValidator));
        }

        public ForgeConfigSpec build() {
            return built;
        }

        private <V extends ConfigValue<?>> V place(V value, String name, Consumer<String> definition) {
            value.spec = built;
            value.path = path(name);
            definition.accept(value.path);
            return value;
        }

        /** The name's dotted path in the current section, under the pending comment. */
        private String path(String name) {
            built.comments.put(section + name, comment);
            comment = null;
            return section + name;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path;

        public T get() {
            // Read before load, config is null and this throws NullPointerException, where Forge's
            // value throws IllegalStateException.
            return spec.config.get(path);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
    }
}
