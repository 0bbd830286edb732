/*
 * Pre-init registers the SusceptibleData capability, with SusceptibleCapability as its NBT storage
 * and SusceptibleData::new as its factory. It then puts that handler and AssimilationGhostControl
 * on the Forge event bus, and this must happen before any player is created.
 */
package com.yourname.srpsusceptible;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = SrpSusceptibleMod.MODID)
public class SrpSusceptibleMod {
    public static final String MODID = "srpsusceptible";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        SusceptibleCapability capability = new SusceptibleCapability();
        CapabilityManager.INSTANCE.register(SusceptibleData.class, capability, SusceptibleData::new);
        MinecraftForge.EVENT_BUS.register(capability);
        MinecraftForge.EVENT_BUS.register(new AssimilationGhostControl());
    }
}
