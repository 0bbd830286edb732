package com.yourname.srpsusceptible;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Death-possession loop:
 *
 * - On death (only with srparasites:coth at amplifier >= 2) the player becomes a spectator ghost.
 * - The ghost links to a nearby spawned sim adventurer near the death position.
 * - While linked:
 *   - the player is soft-tethered to the adventurer, which follows the player
 *   - if the adventurer gets an attack or revenge target, the camera is moved onto it until it idles again
 * - When the linked entity is missing or dead, the player is forced back to survival and killed;
 *   that death is not treated as a new ghost death.
 */
public class AssimilationGhostControl {
    private static final ResourceLocation SIM_ADVENTURER_ID = new ResourceLocation("srparasites", "sim_adventurer");

    // Follow behavior
    private static final int FOLLOW_EVERY_TICKS = 5;
    private static final double FOLLOW_SPEED = 1.15D;
    private static final double FOLLOW_MIN_DIST2 = 4.0D; // if closer than 2 blocks, no new move order

    // Linking: search around death location for a spawned adventurer matching this ghost owner
    private static final int LINK_RADIUS = 16;
    private static final int LINK_TIMEOUT_TICKS = 20 * 8; // give up linking after 8 seconds

    // Tether (soft rope)
    private static final double TETHER_MAX_DIST = 10.0D;     // once you exceed this, get dragged back
    private static final double TETHER_PULL_PER_TICK = 0.85D; // max drift back per tick (soft snap-back)
    private static final double TETHER_HARD_CLAMP = TETHER_MAX_DIST * 2.5D; // if you exceed this, hard reset position

    @SubscribeEvent
    public void onDeath(LivingDeathEvent e) {
        if (!(e.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.getEntityLiving();
        // Only the server side acts, so the ghost state is changed once per death and never by a
        // client copy of the player.
        if (p.field_70170_p == null || p.field_70170_p.field_72995_K) return;

        SusceptibleData d = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (d == null) return;

        // The forced kill after losing the ghost entity is a real death, not a new ghost
        if (d.ghostIgnoreNextDeath) {
            d.ghostIgnoreNextDeath = false;
            return;
        }

        Potion coth = Potion.func_180142_b("srparasites:coth");
        if (coth == null || !p.func_70644_a(coth)) return;
        PotionEffect pe = p.func_70660_b(coth);
        // Amplifier is zero-based, so 2 means the third level of the effect; lower levels die
        // normally.
        if (pe == null || pe.func_76458_c() < 2) return; // >=2 only

        // Enter pending ghost-follow
        d.ghostActive = true;
        d.ghostLostControl = false;
        d.ghostPendingLink = true;
        d.ghostEntityId = null;
        // Stored packed into a long; the respawn and link code unpack it with the matching
        // BlockPos call.
        d.ghostDeathPos = new BlockPos(p.field_70165_t, p.field_70163_u, p.field_70161_v).func_177986_g();
        d.ghostDim = p.field_70170_p.field_73011_w.getDimension();
        // World total time is the base for the 160-tick link timeout in the tick handler.
        d.ghostStartTick = p.field_70170_p.func_82737_E();
        d.ghostRecontrolCooldown = 0;
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.field_70170_p == null || p.field_70170_p.field_72995_K) return;

        SusceptibleData d = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (d == null) return;
        if (!d.ghostActive) return;

        // Immediately put them in spectator and send them back to the death-ish location
        try { p.field_71134_c.func_73076_a(GameType.SPECTATOR); } catch (Throwable ignored) {}

        // The teleport only runs when the player respawned in the death dimension; otherwise the
        // player stays at the respawn point.
        if (p.field_70170_p.field_73011_w.getDimension() == d.ghostDim) {
            BlockPos bp = BlockPos.func_177969_a(d.ghostDeathPos);
            // +0.5 centres the player on the block and +0.2 lifts them slightly above the stored
            // Y.
            p.field_71135_a.func_147364_a(bp.func_177958_n() + 0.5, bp.func_177956_o() + 0.2, bp.func_177952_p() + 0.5, p.field_70177_z, p.field_70125_A);
        }

        // Reset the spectator camera to the player itself
        try { p.func_175399_e(p); } catch (Throwable ignored) {}
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.field_70170_p == null || p.field_70170_p.field_72995_K) return;

        SusceptibleData d = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (d == null) return;
        if (!d.ghostActive) return;

        // Rejoining with an active ghost restores spectator mode, since the ghost state outlives
        // the session in the capability.
        try { p.field_71134_c.func_73076_a(GameType.SPECTATOR); } catch (Throwable ignored) {}
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // END only, so the handler runs once per tick and sees the results of that tick's
        // movement.
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.field_70170_p == null || p.field_70170_p.field_72995_K) return;

        SusceptibleData d = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (d == null) return;
        if (!d.ghostActive) return;

        // Keep the ghost in spectator
        if (p.field_71134_c.func_73081_b() != GameType.SPECTATOR) {
            try { p.field_71134_c.func_73076_a(GameType.SPECTATOR); } catch (Throwable ignored) {}
        }

        // Outside the death dimension: end the ghost without a kill
        if (p.field_70170_p.field_73011_w.getDimension() != d.ghostDim) {
            endGhostWithoutKill(d);
            try { p.field_71134_c.func_73076_a(GameType.SURVIVAL); } catch (Throwable ignored) {}
            return;
        }

        // The server-side check above means this world is a WorldServer.
        WorldServer ws = (WorldServer) p.field_70170_p;

        // Linking phase: find the spawned adventurer ghost
        if (d.ghostPendingLink && d.ghostEntityId == null) {
            if (tryLinkToSpawnedAdventurer(p, d, ws)) {
                d.ghostPendingLink = false;
            } else {
                long dt = ws.func_82737_E() - d.ghostStartTick;
                if (dt > LINK_TIMEOUT_TICKS) {
                    // Timeout: clear the ghost state, back to survival
                    endGhostWithoutKill(d);
                    try { p.field_71134_c.func_73076_a(GameType.SURVIVAL); } catch (Throwable ignored) {}
                }
                // Nothing linked to follow yet
                return;
            }
        }

        // Resolve our controlled entity
        Entity target = (d.ghostEntityId != null) ? ws.func_175733_a(d.ghostEntityId) : null;

        // If ghost entity is gone, that's "ghost died": kill the player (hard)
        if (target == null || target.field_70128_L) {
            d.ghostActive = false;
            d.ghostLostControl = false;
            d.ghostPendingLink = false;
            d.ghostEntityId = null;
            d.ghostRecontrolCooldown = 0;

            // Must be set before the damage below, because that damage fires onDeath
            // synchronously.
            d.ghostIgnoreNextDeath = true;

            // The camera returns to the player and spectator mode is left before the damage, so
            // the kill hits the player in survival mode.
            try { p.func_175399_e(p); } catch (Throwable ignored) {}
            try { p.field_71134_c.func_73076_a(GameType.SURVIVAL); } catch (Throwable ignored) {}
            // 9999 is far above normal player health, so this one hit kills.
            p.func_70097_a(DamageSource.field_76377_j, 9999f);
            return;
        }

        // If the controlled entity has an attack or revenge target, drop control
        boolean hostile = false;
        if (target instanceof EntityLiving) {
            EntityLiving el = (EntityLiving) target;
            if (el.func_70638_az() != null) hostile = true;
            if (el.func_70643_av() != null) hostile = true;
        }

        if (hostile) {
            d.ghostLostControl = true;
            // While a target remains this resets to 40 every tick; the countdown below starts only
            // after both targets clear, so the flag stays set for 40 ticks, 2 seconds at 20 ticks
            // per second.
            d.ghostRecontrolCooldown = 40; // cooldown before control comes back
            try { if (p.func_175398_C() != target) p.func_175399_e(target); } catch (Throwable ignored) {}
            return;
        }

        // "Lost control" -> if the adventurer goes idle long enough, we re-sync
        if (d.ghostRecontrolCooldown > 0) d.ghostRecontrolCooldown--;
        if (d.ghostRecontrolCooldown <= 0) d.ghostLostControl = false;

        // Soft-tether ALWAYS, even with no entity-follow nav
        applySoftTether(p, target);

        // Camera back on the player while in control
        try { if (p.func_175398_C() != p) p.func_175399_e(p); } catch (Throwable ignored) {}

        // Make the adventurer follow you (idle follow)
        if (target instanceof EntityLiving) {
            EntityLiving el = (EntityLiving) target;
            // Path orders go out at most every 5 ticks, not every tick.
            if ((p.field_70173_aa % FOLLOW_EVERY_TICKS) == 0) {
                double dx = p.field_70165_t - el.field_70165_t;
                double dy = p.field_70163_u - el.field_70163_u;
                double dz = p.field_70161_v - el.field_70161_v;
                double dist2 = dx*dx + dy*dy + dz*dz;
                // 4.0 is 2 squared, so within 2 blocks no new path is ordered.
                if (dist2 >= FOLLOW_MIN_DIST2) {
                    el.func_70661_as().func_75492_a(p.field_70165_t, p.field_70163_u, p.field_70161_v, FOLLOW_SPEED);
                }
            }
        }
    }

    private static void applySoftTether(EntityPlayerMP p, Entity target) {
        if (p == null || target == null) return;
        if (p.field_71135_a == null) return;

        // "Tether point" = where your controlled entity is (so you can roam near it, not anywhere)
        double anchorX = target.field_70165_t;
        // The anchor is half a block above the target's feet, not at its feet.
        double anchorY = target.field_70163_u + 0.5;
        double anchorZ = target.field_70161_v;

        double dx = p.field_70165_t - anchorX;
        double dy = p.field_70163_u - anchorY;
        double dz = p.field_70161_v - anchorZ;
        double dist2 = dx*dx + dy*dy + dz*dz;
        // Squared distances are compared so no square root is needed while inside the 10-block
        // rope.
        if (dist2 <= TETHER_MAX_DIST * TETHER_MAX_DIST) return;

        double dist = Math.sqrt(dist2);
        if (dist < 1.0E-6) return;

        // Beyond 25 blocks the player is placed straight on the 10-block boundary instead of
        // drifting back.
        if (dist > TETHER_HARD_CLAMP) {
            // Hard reset: put you on the tether boundary around the anchor point
            double x = anchorX + (dx / dist) * TETHER_MAX_DIST;
            double y = anchorY + (dy / dist) * TETHER_MAX_DIST;
            double z = anchorZ + (dz / dist) * TETHER_MAX_DIST;
            p.field_71135_a.func_147364_a(x, y, z, p.field_70177_z, p.field_70125_A);
            return;
        }

        // Soft tether: pull you back toward the tether boundary
        double pull = dist - TETHER_MAX_DIST;
        if (pull > TETHER_PULL_PER_TICK) pull = TETHER_PULL_PER_TICK;

        double nx = dx / dist;
        double ny = dy / dist;
        double nz = dz / dist;
        double x = p.field_70165_t - nx * pull;
        double y = p.field_70163_u - ny * pull;
        double z = p.field_70161_v - nz * pull;

        p.field_71135_a.func_147364_a(x, y, z, p.field_70177_z, p.field_70125_A);
    }

    private static boolean tryLinkToSpawnedAdventurer(EntityPlayerMP p, SusceptibleData d, WorldServer ws) {
        BlockPos bp = BlockPos.func_177969_a(d.ghostDeathPos);
        // The max corner is one past the radius so the box spans 33 whole blocks on each axis,
        // from -16 through +16 around the death block.
        AxisAlignedBB box = new AxisAlignedBB(bp.func_177958_n() - LINK_RADIUS, bp.func_177956_o() - LINK_RADIUS, bp.func_177952_p() - LINK_RADIUS,
                bp.func_177958_n() + LINK_RADIUS + 1, bp.func_177956_o() + LINK_RADIUS + 1, bp.func_177952_p() + LINK_RADIUS + 1);

        List<Entity> ents = ws.func_72872_a(Entity.class, box);
        Entity best = null;
        double bestDist2 = Double.MAX_VALUE;
        boolean bestIsOwner = false;

        for (Entity e : ents) {
            // Entities whose type id cannot be resolved, or is not the sim adventurer, are
            // skipped.
            ResourceLocation rl = EntityList.func_191301_a(e);
            if (rl == null) continue;
            if (!SIM_ADVENTURER_ID.equals(rl)) continue;

            // Prefer exact ghost ownership (custom name matches your name)
            String owner = e.func_95999_t();
            // An empty or missing custom name never counts as an owner match.
            boolean ownerMatch = (owner != null && !owner.isEmpty() && owner.equals(p.func_70005_c_()));

            // Distance is measured from the death block's centre, not its corner.
            double dx = e.field_70165_t - (bp.func_177958_n() + 0.5);
            double dy = e.field_70163_u - (bp.func_177956_o() + 0.5);
            double dz = e.field_70161_v - (bp.func_177952_p() + 0.5);
            double dist2 = dx*dx + dy*dy + dz*dz;

            if (ownerMatch) {
                if (!bestIsOwner || dist2 < bestDist2) {
                    best = e;
                    bestDist2 = dist2;
                    bestIsOwner = true;
                }
            } else {
                // If there's no owner match, still allow "nearest adventurer" as a fallback
                if (!bestIsOwner && dist2 < bestDist2) {
                    best = e;
                    bestDist2 = dist2;
                }
            }
        }

        if (best != null) {
            // The UUID is stored, not the entity, so the tick handler looks the entity up again
            // each tick.
            d.ghostEntityId = best.func_110124_au();
            return true;
        }
        return false;
    }

    /**
     * Clears the ghost fields but leaves ghostIgnoreNextDeath as it is.
     */
    private static void endGhostWithoutKill(SusceptibleData d) {
        // Clears the ghost state; this method itself does not kill
        d.ghostActive = false;
        d.ghostLostControl = false;
        d.ghostPendingLink = false;
        d.ghostEntityId = null;
        d.ghostRecontrolCooldown = 0;

        // Ignore flag is left untouched
    }
}
