/*
 * Mutable ghost state of one player; writeNBT and readNBT in SusceptibleCapability persist every
 * field, ghostDeathPos as a packed BlockPos.
 */
package com.yourname.srpsusceptible;

import java.util.UUID;

/**
 * A player's ghost state.
 */
public class SusceptibleData {
    public boolean ghostActive, ghostLostControl, ghostPendingLink, ghostIgnoreNextDeath;
    public UUID ghostEntityId;
    public long ghostDeathPos;
    public int ghostDim;
    public long ghostStartTick;
    public int ghostRecontrolCooldown;
}
