/*
 * Checks the ghost rules end to end on a fresh dimension -1 world for each test. Each world holds
 * an adventurer named Steve at x 13.5 and a player who died under coth amplifier 2 and respawned,
 * with d as that player's data. @BeforeClass load runs before these field initializers, so the
 * entities get their capability. Each test ticks the world and then checks game mode, position,
 * camera, navigation or data.
 */
package com.yourname.srpsusceptible;

import static com.yourname.srpsusceptible.SusceptibleCapability.DATA_CAP;
import static com.yourname.srpsusceptible.example.GhostExample.*;
import static org.junit.Assert.*;

import org.junit.*;

import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

public class AssimilationGhostControlTest {
    private final WorldServer w = new WorldServer(-1);
    private final EntityLiving a = adventurer(w, "Steve", 13.5);
    private final EntityPlayerMP p = respawn(die(w, 2));
    private final SusceptibleData d = p.getCapability(DATA_CAP, null);

    @BeforeClass
    public static void loadMod() {
        load();
    }

    @Test
    public void deathUnderCothTwoStartsGhost() {
        assertTrue(d.ghostActive && d.ghostPendingLink && d.ghostDim == -1);
        // Flooring 10.7, 0 and -3.2 gives block (10, 0, -4).
        assertEquals(new BlockPos(10, 0, -4).func_177986_g(), d.ghostDeathPos);
        assertFalse(die(w, 1).getCapability(DATA_CAP, null).ghostActive);
    }

    @Test
    public void respawnIsSpectatorAtDeathBlock() {
        assertEquals(GameType.SPECTATOR, p.field_71134_c.func_73081_b());
        assertEquals(10.5, p.field_70165_t, 0);
        // Block x 10 becomes its centre, 10.5; y is expected at 0.2 above block 0.
        assertEquals(0.2, p.field_70163_u, 1e-9);
    }

    @Test
    public void loginWithSavedGhostIsSpectator() {
        EntityPlayerMP loaded = new EntityPlayerMP(w, "Steve");
        // Round-trips d through NBT into a fresh player, as a save and reload would, without Clone
        // or respawn.
        DATA_CAP.readNBT(loaded.getCapability(DATA_CAP, null), null, DATA_CAP.writeNBT(d, null));
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(loaded));
        assertEquals(GameType.SPECTATOR, loaded.field_71134_c.func_73081_b());
    }

    @Test
    public void linkPrefersOwnAdventurer() {
        w.field_72996_f.remove(a);
        // The unnamed adventurer is nearer to x 10.5 and ahead of a in the list, yet a, named like
        // the player, must win.
        adventurer(w, "", 11);
        w.field_72996_f.add(a);
        tick(w, 1);
        assertEquals(a.func_110124_au(), d.ghostEntityId);
    }

    @Test
    public void unlinkedGhostWaitsThenEndsAlive() {
        w.field_72996_f.remove(a);
        // After 160 ticks without an adventurer the ghost is still waiting; the 161st tick ends it
        // with the player alive.
        tick(w, 160);
        assertTrue(d.ghostActive);
        tick(w, 1);
        assertFalse(d.ghostActive || p.field_70128_L);
        assertEquals(GameType.SURVIVAL, p.field_71134_c.func_73081_b());
    }

    @Test
    public void ghostOutsideDeathDimensionEnds() {
        d.ghostDim = 0;
        tick(w, 1);
        assertFalse(d.ghostActive);
        assertEquals(GameType.SURVIVAL, p.field_71134_c.func_73081_b());
    }

    @Test
    public void adventurerFollowsEveryFifthTick() {
        tick(w, 4);
        // No order is sent after 4 ticks; the 5th sends one to x 10.5 at speed 1.15.
        assertEquals(0, a.func_70661_as().speed, 0);
        tick(w, 1);
        assertEquals(10.5, a.func_70661_as().x, 0);
        assertEquals(1.15, a.func_70661_as().speed, 0);
    }

    @Test
    public void tetherPullsBackAndClamps() {
        p.field_70163_u = 0.5;
        p.field_70165_t = 25.5;
        tick(w, 1);
        // From x 25.5, 15 blocks off the death x of 10.5, one tick pulls the player back to 24.65;
        // from 43.5 it clamps to 23.5, 13 off.
        assertEquals(24.65, p.field_70165_t, 1e-9);
        p.field_70165_t = 43.5;
        tick(w, 1);
        assertEquals(23.5, p.field_70165_t, 1e-9);
    }

    @Test
    public void targetTakesCameraAndControl() {
        a.func_70604_c(a);
        tick(w, 1);
        assertSame(a, p.func_175398_C());
        a.func_70604_c(null);
        a.func_70624_b(a);
        tick(w, 1);
        assertSame(a, p.func_175398_C());
        a.func_70624_b(null);
        tick(w, 1);
        assertSame(p, p.func_175398_C());
        assertTrue(d.ghostLostControl && d.ghostRecontrolCooldown == 39);
    }

    @Test
    public void adventurerDeathKillsPlayerOnce() {
        p.func_70690_d(new PotionEffect(Potion.func_180142_b("srparasites:coth"), 600, 2));
        tick(w, 1);
        a.field_70128_L = true;
        tick(w, 1);
        assertTrue(p.field_70128_L);
        assertEquals(GameType.SURVIVAL, p.field_71134_c.func_73081_b());
        assertFalse(d.ghostActive || d.ghostIgnoreNextDeath);
    }
}
