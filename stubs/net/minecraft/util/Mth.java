// Stands in for Minecraft, with a hash of its own.
package net.minecraft.util;

import net.minecraft.core.BlockPos;

public final class Mth {
    private Mth() {
    }

    public static long m_14057_(BlockPos pos) {
        return pos.x() * 73856093L ^ pos.y() * 19349663L ^ pos.z() * 83492791L;
    }
}
