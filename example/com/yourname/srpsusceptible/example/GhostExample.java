/*
 * Scripts a ghost scenario and supplies the helpers the tests import. load registers the coth
 * potion and the sim_adventurer type, then runs capability injection and preInit. It must run
 * before any entity is built, because each Entity constructor posts AttachCapabilitiesEvent and
 * only handlers already registered attach the data. main chains die, adventurer and respawn, and
 * step ticks the world and prints the state.
 */
package com.yourname.srpsusceptible.example;

import com.yourname.srpsusceptible.*;

import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.entity.player.PlayerEvent.Clone;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;

// Plays the host and the other mod on the stand-in in stubs/.
public class GhostExample {
    private static final WorldServer w = new WorldServer(0);
    private static EntityPlayerMP p;
    private static EntityLiving a;

    public static void load() {
        Potion.register("srparasites:coth");
        EntityList.register(new ResourceLocation("srparasites", "sim_adventurer"), EntityLiving.class);
        // As FML loads the mod: its @CapabilityInject fields, then the pre-init
        CapabilityManager.INSTANCE.injectCapabilities(SusceptibleCapability.class);
        // Reversed, register would find no scanned fields and DATA_CAP would stay null.
        new SrpSusceptibleMod().preInit(new FMLPreInitializationEvent());
    }

    public static EntityPlayerMP die(WorldServer w, int amplifier) {
        EntityPlayerMP p = new EntityPlayerMP(w, "Steve");
        w.field_72996_f.add(p);
        p.field_70165_t = 10.7;
        p.field_70161_v = -3.2;
        // Flooring 10.7 and -3.2 gives death block (10, 0, -4), as the test expects; amplifier 2
        // starts a ghost there and amplifier 1 does not.
        p.func_70690_d(new PotionEffect(Potion.func_180142_b("srparasites:coth"), 600, amplifier));
        // 100 damage against 20 health ends the player in one hit, so LivingDeathEvent is posted
        // while coth is still on.
        p.func_70097_a(DamageSource.field_76377_j, 100);
        return p;
    }

    // As Minecraft respawns: a new player, Clone, then PlayerRespawnEvent
    public static EntityPlayerMP respawn(EntityPlayerMP old) {
        WorldServer w = old.field_70170_p;
        EntityPlayerMP p = new EntityPlayerMP(w, "Steve");
        w.field_72996_f.remove(old);
        w.field_72996_f.add(p);
        // Clone copies the old data into p's fresh capability before the respawn event, so the
        // respawn handlers see the ghost state the death left.
        MinecraftForge.EVENT_BUS.post(new Clone(p, old));
        MinecraftForge.EVENT_BUS.post(new PlayerRespawnEvent(p));
        return p;
    }

    public static EntityLiving adventurer(WorldServer w, String name, double x) {
        EntityLiving a = new EntityLiving(w);
        // The test expects an adventurer named like the player to be linked ahead of a nearer
        // unnamed one.
        a.func_96094_a(name);
        a.field_70165_t = x;
        a.field_70161_v = -3.5;
        w.field_72996_f.add(a);
        return a;
    }

    public static void tick(WorldServer w, int ticks) {
        for (int i = 0; i < ticks; i++) w.func_72835_b();
    }

    public static void main(String[] args) {
        load();
        a = adventurer(w, "Steve", 14.5);
        p = die(w, 2);
        step("died under coth III", 0);
        p = respawn(p);
        step("respawned", 0);
        step("ticks", 5);
        p.field_70165_t = 28;
        step("moved 14 blocks off", 2);
        a.func_70624_b(new EntityLivingBase(w));
        step("adventurer fights", 3);
        a.func_70624_b(null);
        step("fight over", 40);
        a.func_70097_a(DamageSource.field_76377_j, 100);
        step("adventurer killed", 1);
    }

    private static void step(String what, int ticks) {
        tick(w, ticks);
        // The camera is reported only as player or adventurer; follow x stays 0 until the first
        // navigation order.
        System.out.printf("%-19s +%2d ticks: %-9s at %.2f %.2f, camera on %s, follow order to %.2f%s%n", what, ticks, p.field_71134_c.func_73081_b(),
                p.field_70165_t, p.field_70163_u, p.func_175398_C() == p ? "player" : "adventurer", a.func_70661_as().x, p.field_70128_L ? ", dead" : "");
    }
}
