// Host stand-in.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    private EntityPlayerMP player;
    public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

    /**
     * Ignores yaw and pitch; sends nothing.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        player.field_70165_t = x; player.field_70163_u = y; player.field_70161_v = z;
    }
}
