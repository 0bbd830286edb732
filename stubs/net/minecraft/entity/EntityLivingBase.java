// Host stand-in.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class EntityLivingBase extends Entity {
    private float health = 20;
    private Map<Potion, PotionEffect> potions = new HashMap<>();
    private EntityLivingBase revengeTarget;
    public EntityLivingBase(WorldServer world) { super(world); }

    /**
     * Damage skips armor and hurt cooldown, and the dead flag is set at once rather than after
     * Minecraft's death animation.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        health -= amount;
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
            field_70128_L = true;
        }
        return true;
    }

    public boolean func_70644_a(Potion potion) { return potions.containsKey(potion); }
    public PotionEffect func_70660_b(Potion potion) { return potions.get(potion); }
    public void func_70690_d(PotionEffect effect) { potions.put(effect.func_188419_a(), effect); }
    public EntityLivingBase func_70643_av() { return revengeTarget; }
    public void func_70604_c(EntityLivingBase target) { revengeTarget = target; }
}
