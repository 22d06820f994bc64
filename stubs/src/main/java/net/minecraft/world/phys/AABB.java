// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(BlockPos a, BlockPos b) {
        minX = Math.min(a.x(), b.x());
        minY = Math.min(a.y(), b.y());
        minZ = Math.min(a.z(), b.z());
        maxX = Math.max(a.x(), b.x());
        maxY = Math.max(a.y(), b.y());
        maxZ = Math.max(a.z(), b.z());
    }

    /**
     * The upper bounds count as inside here; the game's contains excludes them.
     */
    public boolean m_82393_(double x, double y, double z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
