// Host stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.WorldServer;

public class EntityPlayer extends EntityLivingBase {
    private String name;
    /**
     * The real EntityPlayer constructor takes a World and a GameProfile, not a name string.
     */
    public EntityPlayer(WorldServer world, String name) { super(world); this.name = name; }
    public String func_70005_c_() { return name; }
}
