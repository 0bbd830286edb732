// Host stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {
    public static class Clone extends PlayerEvent {
        private EntityPlayer player, original;

        /**
         * No wasDeath flag; Forge's Clone has one.
         */
        public Clone(EntityPlayer player, EntityPlayer original) { this.player = player; this.original = original; }

        public EntityPlayer getEntityPlayer() { return player; }
        public EntityPlayer getOriginal() { return original; }
    }
}
