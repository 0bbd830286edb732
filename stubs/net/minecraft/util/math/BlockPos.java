// Host stand-in; x and z take 26 bits of the long, y 12.
package net.minecraft.util.math;

public class BlockPos {
    private int x, y, z;
    public BlockPos(double x, double y, double z) { this.x = (int) Math.floor(x); this.y = (int) Math.floor(y); this.z = (int) Math.floor(z); }
    public long func_177986_g() { return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | (z & 0x3FFFFFF); }
    public static BlockPos func_177969_a(long p) { return new BlockPos((int) (p >> 38), (int) (p << 26 >> 52), (int) (p << 38 >> 38)); }
    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
}
