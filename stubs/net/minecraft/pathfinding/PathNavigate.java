// Host stand-in.
package net.minecraft.pathfinding;

public class PathNavigate {
    public double x, y, z, speed;

    /**
     * Only records; plans no path.
     */
    public void func_75492_a(double x, double y, double z, double speed) {
        this.x = x; this.y = y; this.z = z; this.speed = speed;
    }
}
