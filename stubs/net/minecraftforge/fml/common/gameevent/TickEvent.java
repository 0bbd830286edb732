// Host stand-in.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent {
    /**
     * Lacks START, which Forge's Phase has.
     */
    public enum Phase { END }

    public static class PlayerTickEvent extends TickEvent {
        public final Phase phase;
        public final EntityPlayer player;

        public PlayerTickEvent(Phase phase, EntityPlayer player) { this.phase = phase; this.player = player; }
    }
}
