/*
 * Keeps waystone blocks from being mined, broken, destroyed by mobs or removed by explosions when
 * VoyageConfig enables unbreakable waystones. All four Forge event handlers pass the level,
 * position and block state to isProtected. isProtected accepts only WaystoneBlockBase states with
 * an ORIGIN property: DUNGEON origins are always protected, and WILDERNESS origins only on a
 * ServerLevel inside a structure from the "waystone_ruins" namespace. insideRuin reads a static
 * structure set that ruins() rebuilds whenever the level returns a different registry.
 */
package dev.gallafen.waystoneruins.protect;

import dev.gallafen.waystoneruins.VoyageConfig;
import dev.worldgen.lithostitched.worldgen.structure.DelegatingStructure;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.blay09.mods.waystones.api.WaystoneOrigin;
import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "waystone_ruins", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WaystoneProtection {

    private WaystoneProtection() {}

    @SubscribeEvent
    public static void breakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Players whose m_150110_() has f_35937_ set skip protection entirely.
        if (player.m_150110_().f_35937_) return;
        // Without a position there is nothing to look up, so the event is left alone.
        BlockPos pos = event.getPosition().orElse(null);
        if (pos != null && isProtected(player.m_9236_(), pos, event.getState())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void blockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The player can be null here; a null player is not exempt and still goes through the
        // check.
        if (player != null && player.m_150110_().f_35937_) return;
        if (isProtected(event.getLevel(), event.getPos(), event.getState())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void mobGrief(LivingDestroyBlockEvent event) {
        if (isProtected(event.getEntity().m_9236_(), event.getPos(), event.getState())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void explosion(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        // Only protected positions are dropped from the affected list, so the rest of the blast
        // still goes ahead; each block state is read from the level, since the positions carry
        // none.
        event.getAffectedBlocks().removeIf(pos -> isProtected(level, pos, level.m_8055_(pos)));
    }

    public static boolean isProtected(LevelAccessor level, BlockPos pos, BlockState state) {
        // The cheap block-type checks run before the config lookup; a block without ORIGIN is
        // never protected.
        if (!(state.m_60734_() instanceof WaystoneBlockBase) || !state.m_61138_(WaystoneBlockBase.ORIGIN)) {
            return false;
        }
        if (!VoyageConfig.unbreakableWaystones()) {
            return false;
        }
        WaystoneOrigin origin = state.m_61143_(WaystoneBlockBase.ORIGIN);
        if (origin == WaystoneOrigin.DUNGEON) {
            return true;
        }
        // Any origin other than DUNGEON or WILDERNESS is never protected.
        if (origin != WaystoneOrigin.WILDERNESS) {
            return false;
        }
        // On a level that is not a ServerLevel, wilderness waystones stay breakable.
        return level instanceof ServerLevel serverLevel && insideRuin(serverLevel, pos);
    }

    // The mod's ruin structures (plus every structure they delegate to), identity-keyed, and the
    // registry they were read from; rebuilt whenever the level hands out a different registry.
    private static Object cachedRegistry;
    private static Set<Structure> ruins = Set.of();

    /**
     * Synchronized so that the set and the registry it came from are replaced together and read
     * consistently.
     */
    private static synchronized Set<Structure> ruins(ServerLevel level) {
        Registry<Structure> registry = level.m_9598_().m_175515_(Registries.f_256944_);
        // Reference comparison: a new registry instance triggers a rebuild even if its contents
        // match.
        if (registry != cachedRegistry) {
            Set<Structure> set = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Map.Entry<ResourceKey<Structure>, Structure> entry : registry.m_6579_()) {
                if (!"waystone_ruins".equals(entry.getKey().m_135782_().m_135827_())) {
                    continue;
                }
                Structure structure = entry.getValue();
                set.add(structure);
                // Following the delegate chain adds every wrapped structure, so a start recorded
                // under an inner structure still matches; for example, A delegating to B, which
                // delegates to C, adds A, B and C.
                while (structure instanceof DelegatingStructure delegating) {
                    structure = delegating.delegate();
                    set.add(structure);
                }
            }
            ruins = set;
            cachedRegistry = registry;
        }
        return ruins;
    }

    static boolean insideRuin(ServerLevel level, BlockPos pos) {
        Set<Structure> set = ruins(level);
        // With no ruins registered, the structure lookup is skipped.
        if (set.isEmpty()) {
            return false;
        }
        StructureManager manager = level.m_215010_();
        // Only starts in the position's chunk whose structure is in the set are returned; the
        // first start that passes both its own check and the manager's position check makes the
        // block protected.
        for (StructureStart start : manager.m_220477_(new ChunkPos(pos), set::contains)) {
            if (start.m_73603_() && manager.m_220497_(pos, start)) {
                return true;
            }
        }
        return false;
    }
}
