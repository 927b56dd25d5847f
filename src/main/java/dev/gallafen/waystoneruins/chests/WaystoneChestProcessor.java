package dev.gallafen.waystoneruins.chests;

import com.mojang.serialization.Codec;

import dev.gallafen.waystoneruins.VoyageConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Bends the marker chest in every waystone piece to the current config: an enabled chest becomes
 * plain (the marker's own loot table swapped for a random table from the realm it lists, if any are
 * configured); a disabled one is replaced by the block recorded under it, by air, or by nothing at all.
 * Runs only when a ruin generates, so existing ruins keep the chests they were generated with.
 */
public final class WaystoneChestProcessor extends StructureProcessor {
    /** Loot tables under this prefix are treated as ours; anything else is left untouched. */
    public static final String MARKER = "waystone_ruins:chests/waystone_chest/";

    /** The block that stood where the marker chest sits; placed instead of the chest when chests are off. */
    public static final String WAS_BLOCK = "WasBlock";

    /** Set where the marker had no block beneath it; with chests off, nothing is placed there. */
    public static final String WAS_VOID = "WasVoid";

    /**
     * Stateless, so one instance serves all pieces; the unit codec writes no fields and always
     * decodes to INSTANCE.
     */
    public static final WaystoneChestProcessor INSTANCE = new WaystoneChestProcessor();
    public static final Codec<WaystoneChestProcessor> CODEC = Codec.unit(() -> INSTANCE);
    public static final StructureProcessorType<WaystoneChestProcessor> TYPE = () -> CODEC;

    private WaystoneChestProcessor() {
    }

    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos piecePos, BlockPos pivot,
                                                        StructureTemplate.StructureBlockInfo rawBlock,
                                                        StructureTemplate.StructureBlockInfo block,
                                                        StructurePlaceSettings settings) {
        CompoundTag entity = block.f_74677_();
        // Only block entities on a Blocks.f_50087_ state are considered; everything else passes
        // through unchanged.
        if (entity == null || !block.f_74676_().m_60713_(Blocks.f_50087_)) {
            return block;
        }
        String table = entity.m_128461_("LootTable");
        if (!table.startsWith(MARKER)) {
            return block;
        }
        if (!VoyageConfig.waystoneChests()) {
            // A void slot stays void.
            if (entity.m_128441_(WAS_VOID)) {
                // A null result places nothing, so the world's existing block stays.
                return null;
            }
            // Restore the recorded block (a compound tag), or air if none was recorded.
            BlockState was = entity.m_128425_(WAS_BLOCK, 10)
                    ? NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), entity.m_128469_(WAS_BLOCK))
                    : Blocks.f_50016_.m_49966_();
            // No NBT, so no chest data carries over onto the restored block.
            return new StructureTemplate.StructureBlockInfo(block.f_74675_(), was, null);
        }

        CompoundTag plain = entity.m_6426_();
        // The marker keys are removed so they are not written into the placed chest.
        plain.m_128473_(WAS_BLOCK);
        plain.m_128473_(WAS_VOID);
        // The suffix after MARKER names the realm, for example ".../waystone_chest/nether" gives
        // "nether".
        List<String> choices = VoyageConfig.chestLoot(table.substring(MARKER.length()));
        if (!choices.isEmpty()) {
            // Seeded by the block position, so the choice is deterministic for a given position.
            RandomSource random = RandomSource.m_216335_(Mth.m_14057_(block.f_74675_()));
            plain.m_128359_("LootTable", choices.get(random.m_188503_(choices.size())));
        }
        // The block state is kept; only the entity data changes.
        return new StructureTemplate.StructureBlockInfo(block.f_74675_(), block.f_74676_(), plain);
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return TYPE;
    }
}
