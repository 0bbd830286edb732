// Host stand-in.
package net.minecraft.entity;

import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.WorldServer;

public class EntityLiving extends EntityLivingBase {
    private EntityLivingBase attackTarget;
    private PathNavigate navigator = new PathNavigate();

    public EntityLiving(WorldServer world) { super(world); }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    /**
     * Only stores the target; Minecraft also posts LivingSetAttackTargetEvent.
     */
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
    public PathNavigate func_70661_as() { return navigator; }
}
