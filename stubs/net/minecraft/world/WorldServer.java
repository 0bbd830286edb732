// Host stand-in.
package net.minecraft.world;

import java.util.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class WorldServer {
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<>();
    private long time;
    public WorldServer(int dimension) { field_73011_w = new WorldProvider(dimension); }
    public long func_82737_E() { return time; }

    /**
     * Posts only an END PlayerTickEvent for each player and updates no entity; Minecraft also
     * posts START.
     */
    public void func_72835_b() {
        time++;
        for (Entity e : field_72996_f) {
            e.field_70173_aa++;
            if (e instanceof EntityPlayer) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, (EntityPlayer) e));
        }
    }

    /**
     * Matches entity positions, not Minecraft's bounding-box intersection.
     */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB b) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            double x = e.field_70165_t, y = e.field_70163_u, z = e.field_70161_v;
            if (type.isInstance(e) && b.field_72340_a <= x && x < b.field_72336_d && b.field_72338_b <= y && y < b.field_72337_e && b.field_72339_c <= z && z < b.field_72334_f) found.add((T) e);
        }
        return found;
    }

    public Entity func_175733_a(UUID id) {
        for (Entity e : field_72996_f) if (e.func_110124_au().equals(id)) return e;
        return null;
    }
}
