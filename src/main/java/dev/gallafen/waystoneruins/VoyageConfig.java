/*
 * Builds two Forge config specs: a common one for world generation (ruin spacing multiplier,
 * waystone chest switch and one loot table list per realm) and a server one for the waystone break
 * lock. Both specs are built in static initialisers, and register() attaches them to their files
 * and listens for load, reload and unload events. On each event, refresh() copies the matching
 * spec's values into volatile fields. The static getters read only those cached fields. Before any
 * config loads, the getters return the field initialisers.
 */
package dev.gallafen.waystoneruins;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;

/**
 * The mod's configuration. Common holds the world generation settings (ruin spacing and waystone
 * chests); server holds runtime behaviour (the waystone break lock).
 */
public final class VoyageConfig {
    private VoyageConfig() {
    }

    private static final ForgeConfigSpec COMMON_SPEC;
    private static final ForgeConfigSpec SERVER_SPEC;

    // Worldgen
    private static final ForgeConfigSpec.DoubleValue SPACING;
    private static final ForgeConfigSpec.BooleanValue CHESTS;
    /**
     * Insertion order is kept, so realms appear in the file and in LOOT in this order. Each key
     * also needs an entry in REALM_COMMENT, because its comment lines are looked up by the key.
     */
    public static final Map<String, List<String>> DEFAULT_LOOT = new LinkedHashMap<>();
    private static final Map<String, String> REALM_COMMENT = Map.of(
            "surface", "Ruins on the surface and half-buried ruins:",
            "underground", "Underground crypts:",
            "water", "Ruins on river beds:",
            "nether", "Nether ruins:",
            "end", "End ruins:");

    static {
        // This block must run before the builder block below, which iterates DEFAULT_LOOT; Java
        // runs static initialisers in textual order.
        DEFAULT_LOOT.put("surface", List.of(
                "minecraft:chests/simple_dungeon",
                "minecraft:chests/abandoned_mineshaft",
                "minecraft:chests/ruined_portal"));
        DEFAULT_LOOT.put("underground", List.of(
                "minecraft:chests/simple_dungeon",
                "minecraft:chests/abandoned_mineshaft"));
        DEFAULT_LOOT.put("water", List.of(
                "minecraft:chests/shipwreck_supply",
                "minecraft:chests/shipwreck_treasure"));
        DEFAULT_LOOT.put("nether", List.of(
                "minecraft:chests/nether_bridge",
                "minecraft:chests/ruined_portal"));
        DEFAULT_LOOT.put("end", List.of("minecraft:chests/end_city_treasure"));
    }

    /**
     * Holds one config handle per realm, filled in the same order as DEFAULT_LOOT; refresh() reads
     * it.
     */
    private static final Map<String, ForgeConfigSpec.ConfigValue<List<? extends String>>> LOOT =
            new LinkedHashMap<>();

    // Waystones
    private static final ForgeConfigSpec.BooleanValue UNBREAKABLE;

    static {
        ForgeConfigSpec.Builder common = new ForgeConfigSpec.Builder();

        common.comment("World generation. Changes apply to chunks generated after the next world load.")
                .push("worldgen");
        // Default 1.0, accepted range 0.25 to 4.0; for example, 1.5 spaces ruins about 1.5 times
        // as far apart.
        SPACING = common.comment(
                "Distance between Bons Voyage ruins, as a multiplier on the spacing, separation and claim",
                "radius of every ruin set. 1.0 = the mod's own spacing; 1.5 = about 1.5x as far apart (roughly",
                "half as many ruins); 0.75 = closer together. Structurify or datapack settings for the same",
                "structure sets still apply on top of this.")
                .defineInRange("spacing_multiplier", 1.0, 0.25, 4.0);
        common.pop();

        common.comment("One chest with random loot beside the waystone of every newly generated ruin.")
                .push("waystone_chests");
        CHESTS = common.comment("Off by default.")
                .define("enabled", false);
        // Only "surface" gets the shared explanation lines; since it is inserted first, they sit
        // above the first list in the section.
        for (Map.Entry<String, List<String>> realm : DEFAULT_LOOT.entrySet()) {
            String[] lines = realm.getKey().equals("surface")
                    ? new String[] {"Loot tables a chest draws from; each chest picks one at random. Vanilla chest tables also",
                            "roll the items other mods add to them. An empty list uses the mod's own table for that realm.",
                            REALM_COMMENT.get(realm.getKey())}
                    : new String[] {REALM_COMMENT.get(realm.getKey())};
            // The supplier returns the realm's default list. Elements are accepted only when they
            // are Strings and ResourceLocation.m_135820_ gives a non-null result. An empty list is
            // allowed; chestLoot then returns it empty, and WaystoneChestProcessor keeps the
            // marker's own table.
            LOOT.put(realm.getKey(), common.comment(lines)
                    .defineListAllowEmpty(realm.getKey(), () -> realm.getValue(),
                            element -> element instanceof String id && ResourceLocation.m_135820_(id) != null));
        }
        common.pop();
        COMMON_SPEC = common.build();

        ForgeConfigSpec.Builder server = new ForgeConfigSpec.Builder();
        server.push("waystones");
        UNBREAKABLE = server.comment(
                "Survival players cannot break the waystone of a Bons Voyage ruin (creative mode can).",
                "Works whatever Waystones' own generatedWaystonesUnbreakable setting says.")
                .define("unbreakable", true);
        server.pop();
        SERVER_SPEC = server.build();
    }

    // Cached values, refreshed whenever a config loads or reloads.
    private static volatile double spacing = 1.0;
    private static volatile boolean chests = false;
    private static volatile Map<String, List<String>> loot = DEFAULT_LOOT;
    /**
     * Starts false even though the spec default is true, so the break lock stays off until a
     * server config loads.
     */
    private static volatile boolean unbreakable = false;

    /**
     * Must run before the configs load, because listeners added after a Loading event has fired
     * never see it.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC, "bons_voyage-common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SERVER_SPEC, "bons_voyage-server.toml");
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener((ModConfigEvent.Loading e) -> refresh(e.getConfig()));
        bus.addListener((ModConfigEvent.Reloading e) -> refresh(e.getConfig()));
        // Without a loaded server config the break lock is off.
        bus.addListener((ModConfigEvent.Unloading e) -> {
            // Specs are compared by identity; unloading the common config leaves its cached
            // worldgen values in place.
            if (e.getConfig().getSpec() == SERVER_SPEC) {
                unbreakable = false;
            }
        });
    }

    private static void refresh(ModConfig config) {
        // Each spec refreshes only its own fields, so a server reload never touches the worldgen
        // values.
        if (config.getSpec() == COMMON_SPEC) {
            spacing = SPACING.get();
            chests = CHESTS.get();
            Map<String, List<String>> parsed = new LinkedHashMap<>();
            for (Map.Entry<String, ForgeConfigSpec.ConfigValue<List<? extends String>>> realm : LOOT.entrySet()) {
                List<String> tables = new ArrayList<>();
                // Ids with a null parse result are skipped rather than failing the whole list.
                for (String id : realm.getValue().get()) {
                    ResourceLocation table = ResourceLocation.m_135820_(id);
                    if (table != null) {
                        tables.add(table.toString());
                    }
                }
                // Each list is made immutable, and the map is assigned to the volatile field only
                // after it is complete, so readers see either the old map or the new one whole.
                parsed.put(realm.getKey(), List.copyOf(tables));
            }
            loot = parsed;
            LogManager.getLogger("Bons Voyage").info("Bons Voyage settings: spacing multiplier {}, waystone chests {}",
                    spacing, chests ? "on" : "off");
        } else if (config.getSpec() == SERVER_SPEC) {
            unbreakable = UNBREAKABLE.get();
        }
    }

    public static double spacingMultiplier() {
        return spacing;
    }

    public static boolean waystoneChests() {
        return chests;
    }

    /**
     * An unknown realm gives an empty list, the same result as an empty configured list.
     */
    public static List<String> chestLoot(String realm) {
        return loot.getOrDefault(realm, List.of());
    }

    public static boolean unbreakableWaystones() {
        return unbreakable;
    }
}
