package dev.gallafen.waystoneruins;

import static org.junit.jupiter.api.Assertions.*;

import example.Launcher;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class WaystoneRuinsTest {
    private static final String COMMON = "config/bons_voyage-common.toml";

    @TempDir
    Path dir;

    @BeforeEach
    void start() throws IOException {
        Launcher.load(dir);
    }

    /** Writes a config file as a player would, reloads both configs and reads the file back. */
    private String write(String file, String text) throws IOException {
        Files.writeString(dir.resolve(file), text);
        for (ModConfig.Type type : ModConfig.Type.values()) {
            ModLoadingContext.get().getConfig(type).reload();
        }
        return Files.readString(dir.resolve(file));
    }

    /** A job's lines without positions, with short chest tables. */
    private static String said(List<String> lines) {
        return lines.stream().map(line -> line.substring(line.indexOf(": ") + 2)).toList().toString()
                .replace("minecraft:chest {LootTable=minecraft:chests/", "");
    }

    @Test
    void configFilesAreWrittenReloadedAndUnloaded() throws IOException {
        String common = Files.readString(dir.resolve(COMMON));
        assertTrue(common.matches("(?s)# World.*\\[worldgen].*# Dist.*spacing_multiplier.*# One.*\\[waystone_chests].*# Off"
                + ".*enabled.*# Loot.*# Ruins on the.*surface.*# Under.*underground.*# Ruins on r.*water.*# Neth.*nether.*# End.*end =.*"));
        assertEquals(2, common.split("Loot tables").length);
        assertTrue(Files.readString(dir.resolve("serverconfig/bons_voyage-server.toml")).contains("# Survival"));
        // Values out of range and lists with a bad id are set back.
        String corrected = write(COMMON, "worldgen.spacing_multiplier = 9.0\nwaystone_chests.nether = [\"Bad Id!\"]");
        assertTrue(corrected.contains("spacing_multiplier = 1.0") && !corrected.contains("Bad Id!"));
        assertEquals(VoyageConfig.DEFAULT_LOOT.get("nether"), VoyageConfig.chestLoot("nether"));
        write(COMMON, "worldgen.spacing_multiplier = 2.5\nwaystone_chests = {enabled = true, surface = [\"chests/simple_dungeon\"]}");
        assertEquals(2.5, VoyageConfig.spacingMultiplier());
        assertTrue(VoyageConfig.waystoneChests());
        assertEquals(List.of("minecraft:chests/simple_dungeon"), VoyageConfig.chestLoot("surface"));
        // Unloading the server config, not the common one, turns the lock off; common values stay.
        ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).unload();
        assertTrue(VoyageConfig.unbreakableWaystones());
        ModLoadingContext.get().getConfig(ModConfig.Type.SERVER).unload();
        assertFalse(VoyageConfig.unbreakableWaystones());
        assertTrue(VoyageConfig.waystoneChests());
    }

    @Test
    void markerChestsFollowTheConfig() throws IOException {
        assertEquals("[minecraft:air, minecraft:air, minecraft:air, minecraft:air, minecraft:air, minecraft:mossy_cobblestone, "
                + "nothing placed, simple_dungeon}, minecraft:stone]", said(Launcher.chests()));
        // Each chest draws a table of its realm, fixed by its position; the end's empty list keeps the marker's.
        write(COMMON, "waystone_chests = {enabled = true, end = []}");
        assertEquals("[ruined_portal}, simple_dungeon}, shipwreck_supply}, ruined_portal}, minecraft:chest {LootTable="
                + "waystone_ruins:chests/waystone_chest/end}, simple_dungeon}, ruined_portal}, simple_dungeon}, minecraft:stone]",
                said(Launcher.chests()));
        assertEquals(List.of(), VoyageConfig.chestLoot("sky"));
    }

    @Test
    void ruinWaystonesWithstandAllButCreativeMode() throws IOException {
        ServerLevel level = Launcher.world();
        String held = "[true, true, false, true], ";
        String breaks = "[false, false, false, false], ";
        // The wilderness waystone inside is held by the start recorded under the ruin's delegate.
        assertEquals("[" + held + held + breaks + breaks
                + Launcher.WAYSTONES.subList(0, 2) + "]", said(Launcher.protection(level)));
        // A new structure registry without the ruin is read again.
        level.m_9598_().put(Registries.f_256944_, new Registry<>());
        assertEquals("[" + held + breaks.repeat(3) + Launcher.WAYSTONES.subList(0, 1) + "]",
                said(Launcher.protection(level)));
        // A break with no player is still cancelled.
        var dungeon = Launcher.WAYSTONES.get(0);
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, dungeon, level.m_8055_(dungeon), null)));
        write("serverconfig/bons_voyage-server.toml", "waystones.unbreakable = false");
        assertEquals("[" + breaks.repeat(4) + "[]]", said(Launcher.protection(level)));
    }
}
