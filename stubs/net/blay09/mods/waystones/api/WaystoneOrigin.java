// Stands in for Waystones.
package net.blay09.mods.waystones.api;

public enum WaystoneOrigin {
    VILLAGE, WILDERNESS, DUNGEON, PLAYER
}
