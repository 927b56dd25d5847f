/*
 * Registers the single WaystoneChestProcessor type under waystone_ruins:waystone_chest through the
 * mod event bus's RegisterEvent.
 */
package dev.gallafen.waystoneruins.chests;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "waystone_ruins", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ChestSetup {
    private ChestSetup() {
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once per registry, and this register call acts only when the event's
        // key matches the given one.
        event.register(Registries.f_256983_,
                helper -> helper.register(new ResourceLocation("waystone_ruins", "waystone_chest"),
                        WaystoneChestProcessor.TYPE));
    }
}
