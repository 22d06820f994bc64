// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** A structure file found on the classpath; placing it records where, as the stand-in reads no block data. */
public class StructureTemplate {
    public final List<BlockPos> placedAt = new ArrayList<>();

    /**
     * Always answers true and ignores level, pivot, settings, random and flags.
     */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        placedAt.add(pos);
        return true;
    }
}
