// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    /**
     * Only horizontals here; Minecraft's Direction also has DOWN and UP, ahead of these.
     */
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    final int x;
    final int z;

    Direction(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
