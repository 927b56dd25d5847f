// Stands in for the game and Forge: starts the mod and prints what its jobs do.
package example;

import dev.gallafen.waystoneruins.WaystoneRuins;
import dev.gallafen.waystoneruins.chests.ChestSetup;
import dev.gallafen.waystoneruins.protect.WaystoneProtection;
import dev.worldgen.lithostitched.worldgen.structure.DelegatingStructure;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import net.blay09.mods.waystones.api.WaystoneOrigin;
import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private Launcher() {
    }

    /** Dungeon, wilderness inside and outside the ruin, village inside. */
    public static final List<BlockPos> WAYSTONES = List.of(new BlockPos(99, 64, 99), new BlockPos(20, 64, 20),
            new BlockPos(30, 64, 20), new BlockPos(12, 64, 12));
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();

    static {
        // As Forge does: the mod is constructed, and each subscriber joins the bus its annotation names.
        new WaystoneRuins();
        // Only these two classes join a bus, found by reading their annotation, whereas Forge
        // finds every class marked as an event subscriber by scanning the mod.
        for (Class<?> type : List.of(ChestSetup.class, WaystoneProtection.class)) {
            (type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD
                    ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    public static void main(String[] args) throws IOException {
        load(Path.of(args[0]));
        chests().forEach(System.out::println);
        protection(world()).forEach(System.out::println);
    }

    public static void load(Path folder) throws IOException {
        ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).load(folder.resolve("config"));
        ModLoadingContext.get().getConfig(ModConfig.Type.SERVER).load(folder.resolve("serverconfig"));
    }

    /** Decodes the mod's processor by its type's id and runs it over a piece. */
    public static List<String> chests() {
        Registry<StructureProcessorType<?>> types = new Registry<>();
        // Each call posts RegisterEvent with a new empty registry, so the processor type is
        // registered again every time, whereas Forge fires it once per registry while loading.
        MOD_BUS.post(new RegisterEvent(Registries.f_256983_, types));
        MOD_BUS.post(new RegisterEvent(Registries.f_256944_, new Registry<>()));
        StructureProcessor processor = types.get(new ResourceLocation("waystone_ruins:waystone_chest")).codec()
                .decode(new CompoundTag());
        List<CompoundTag> chests = new ArrayList<>();
        for (String realm : List.of("surface", "underground", "water", "nether", "end", "surface", "surface")) {
            chests.add(new CompoundTag().with("LootTable", "waystone_ruins:chests/waystone_chest/" + realm));
        }
        chests.get(5).put("WasBlock", new CompoundTag().with("Name", "minecraft:mossy_cobblestone"));
        chests.get(6).put("WasVoid", true);
        chests.add(new CompoundTag().with("LootTable", "minecraft:chests/simple_dungeon"));
        chests.add(null);
        List<String> lines = new ArrayList<>();
        for (CompoundTag entity : chests) {
            BlockPos pos = new BlockPos(lines.size(), 64, 0);
            Block block = entity == null ? BuiltInRegistries.f_256975_.get(new ResourceLocation("stone")) : Blocks.f_50087_;
            var info = new StructureBlockInfo(pos, block.m_49966_(), entity);
            // The level and placement settings are passed as null here, where the game passes real
            // ones while placing a template.
            var placed = processor.m_7382_(null, pos, pos, info, info, null);
            lines.add(pos + ": " + (placed == null ? "nothing placed" : BuiltInRegistries.f_256975_.getKey(
                    placed.f_74676_().m_60734_()) + (placed.f_74677_() == null ? "" : " " + placed.f_74677_())));
        }
        return lines;
    }

    /** The ruin delegates to the structure that has the start. */
    public static ServerLevel world() {
        Structure inner = new Structure();
        Registry<Structure> structures = new Registry<>();
        structures.register(new ResourceLocation("waystone_ruins:ruin"), new DelegatingStructure(inner));
        structures.register(new ResourceLocation("village"), new Structure());
        ServerLevel level = new ServerLevel(structures, List.of(new StructureStart(inner,
                List.of(new StructureStart.Piece(new BlockPos(8, 60, 8), new BlockPos(24, 80, 24))))));
        List<WaystoneOrigin> origins = List.of(WaystoneOrigin.DUNGEON, WaystoneOrigin.WILDERNESS, WaystoneOrigin.WILDERNESS,
                WaystoneOrigin.VILLAGE);
        for (int i = 0; i < origins.size(); i++) {
            level.put(WAYSTONES.get(i), new WaystoneBlockBase().m_49966_().with(WaystoneBlockBase.ORIGIN, origins.get(i)));
        }
        return level;
    }

    public static List<String> protection(ServerLevel level) {
        Player player = new Player(level);
        Player creative = new Player(level);
        creative.m_150110_().f_35937_ = true;
        List<String> lines = new ArrayList<>();
        for (BlockPos pos : WAYSTONES) {
            BlockState state = level.m_8055_(pos);
            lines.add(pos + " cancels break speed, break, creative break, mob: "
                    + Stream.of(new PlayerEvent.BreakSpeed(player, state, pos), new BlockEvent.BreakEvent(level, pos, state, player),
                            new BlockEvent.BreakEvent(level, pos, state, creative),
                            new LivingDestroyBlockEvent(new LivingEntity(level), pos, state))
                    .map(MinecraftForge.EVENT_BUS::post).toList());
        }
        ExplosionEvent.Detonate explosion = new ExplosionEvent.Detonate(level, new ArrayList<>(WAYSTONES));
        MinecraftForge.EVENT_BUS.post(explosion);
        lines.add("explosion spares: " + WAYSTONES.stream().filter(pos -> !explosion.getAffectedBlocks().contains(pos)).toList());
        return lines;
    }
}
