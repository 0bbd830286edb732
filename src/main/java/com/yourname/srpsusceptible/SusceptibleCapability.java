/*
 * Gives every player a SusceptibleData, saves it as an NBT compound and carries it across respawn.
 * The same object serves as the storage passed to CapabilityManager.register and as an event-bus
 * listener. onAttach gives each EntityPlayer a Provider, whose serialization calls back into
 * writeNBT and readNBT through DATA_CAP, and onClone copies the state from the old player to the
 * new one. DATA_CAP is null until preInit registers the capability.
 */
package com.yourname.srpsusceptible;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The SusceptibleData capability of each player, its NBT storage, and its copy on respawn.
 */
public class SusceptibleCapability implements Capability.IStorage<SusceptibleData> {
    /**
     * Set by reflection when the capability registers, so it must stay static and not final.
     */
    @CapabilityInject(SusceptibleData.class)
    public static Capability<SusceptibleData> DATA_CAP = null;

    @SubscribeEvent
    public void onAttach(AttachCapabilitiesEvent<Entity> e) {
        // Non-player entities get no provider, so getCapability on an adventurer returns null.
        if (e.getObject() instanceof EntityPlayer) e.addCapability(new ResourceLocation(SrpSusceptibleMod.MODID, "data"), new Provider());
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone e) {
        SusceptibleData from = e.getOriginal().getCapability(DATA_CAP, null);
        SusceptibleData to = e.getEntityPlayer().getCapability(DATA_CAP, null);
        // The copy round-trips through writeNBT, so a field added to SusceptibleData but not to
        // both NBT methods is lost on respawn.
        DATA_CAP.readNBT(to, null, DATA_CAP.writeNBT(from, null));
    }

    @Override
    public NBTBase writeNBT(Capability<SusceptibleData> cap, SusceptibleData d, EnumFacing side) {
        NBTTagCompound t = new NBTTagCompound();
        t.func_74757_a("active", d.ghostActive);
        t.func_74757_a("lostControl", d.ghostLostControl);
        t.func_74757_a("pendingLink", d.ghostPendingLink);
        t.func_74757_a("ignoreNextDeath", d.ghostIgnoreNextDeath);
        // With no linked entity the key is left out, and readNBT turns its absence back into null.
        if (d.ghostEntityId != null) t.func_186854_a("entity", d.ghostEntityId);
        t.func_74772_a("deathPos", d.ghostDeathPos);
        t.func_74768_a("dim", d.ghostDim);
        t.func_74772_a("startTick", d.ghostStartTick);
        t.func_74768_a("recontrolCooldown", d.ghostRecontrolCooldown);
        return t;
    }

    @Override
    public void readNBT(Capability<SusceptibleData> cap, SusceptibleData d, EnumFacing side, NBTBase nbt) {
        // Expects the compound that writeNBT builds; missing keys read as false or 0.
        NBTTagCompound t = (NBTTagCompound) nbt;
        d.ghostActive = t.func_74767_n("active");
        d.ghostLostControl = t.func_74767_n("lostControl");
        d.ghostPendingLink = t.func_74767_n("pendingLink");
        d.ghostIgnoreNextDeath = t.func_74767_n("ignoreNextDeath");
        d.ghostEntityId = t.func_186855_b("entity") ? t.func_186857_a("entity") : null;
        d.ghostDeathPos = t.func_74763_f("deathPos");
        d.ghostDim = t.func_74762_e("dim");
        d.ghostStartTick = t.func_74763_f("startTick");
        d.ghostRecontrolCooldown = t.func_74762_e("recontrolCooldown");
    }

    private static class Provider implements ICapabilitySerializable<NBTBase> {
        private final SusceptibleData data = new SusceptibleData();

        @Override
        public boolean hasCapability(Capability<?> cap, EnumFacing side) {
            return cap == DATA_CAP;
        }

        @Override
        public <T> T getCapability(Capability<T> cap, EnumFacing side) {
            // cast only retypes data; any other capability gets null.
            return cap == DATA_CAP ? DATA_CAP.<T>cast(data) : null;
        }

        @Override
        public NBTBase serializeNBT() {
            return DATA_CAP.writeNBT(data, null);
        }

        @Override
        public void deserializeNBT(NBTBase nbt) {
            DATA_CAP.readNBT(data, null, nbt);
        }
    }
}
