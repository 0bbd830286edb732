// Host stand-in.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
    private GameType type = GameType.SURVIVAL;

    /**
     * Skips Minecraft's ability update.
     */
    public void func_73076_a(GameType type) { this.type = type; }
    public GameType func_73081_b() { return type; }
}
