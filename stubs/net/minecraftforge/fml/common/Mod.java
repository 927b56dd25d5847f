// Stands in for Forge.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/**
 * Kept only in class files, unlike Forge's runtime-retained Mod.
 */
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE, MOD
        }
    }
}
