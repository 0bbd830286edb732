// Host stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private Entity spectating = this;
    public EntityPlayerMP(WorldServer world, String name) { super(world, name); }
    public Entity func_175398_C() { return spectating; }
    /**
     * Keeps null; Minecraft substitutes the player and sends a camera packet.
     */
    public void func_175399_e(Entity entity) { spectating = entity; }
}
