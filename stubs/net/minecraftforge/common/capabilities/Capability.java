// Host stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> cap, T instance, EnumFacing side);
        void readNBT(Capability<T> cap, T instance, EnumFacing side, NBTBase nbt);
    }

    private IStorage<T> storage;

    /**
     * Keeps no factory, so there is no default instance.
     */
    Capability(IStorage<T> storage) { this.storage = storage; }
    public NBTBase writeNBT(T instance, EnumFacing side) { return storage.writeNBT(this, instance, side); }
    public void readNBT(T instance, EnumFacing side, NBTBase nbt) { storage.readNBT(this, instance, side, nbt); }
    public <R> R cast(T instance) { return (R) instance; }
}
