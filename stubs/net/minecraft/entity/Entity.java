// Host stand-in.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public WorldServer field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    public int field_70173_aa;
    private UUID uniqueId = UUID.randomUUID();
    private String customName = "";
    private List<ICapabilityProvider> caps;
    public Entity(WorldServer world) {
        field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    public UUID func_110124_au() { return uniqueId; }
    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }

    /**
     * Capabilities are not saved with the entity here; Forge writes them to the entity's NBT.
     */
    public <T> T getCapability(Capability<T> cap, EnumFacing side) {
        for (ICapabilityProvider p : caps) if (p.hasCapability(cap, side)) return p.getCapability(cap, side);
        return null;
    }
}
