// Host stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingDeathEvent {
    private EntityLivingBase entity;
    /**
     * Carries no DamageSource, unlike Forge's.
     */
    public LivingDeathEvent(EntityLivingBase entity) { this.entity = entity; }
    public EntityLivingBase getEntityLiving() { return entity; }
}
