// Host stand-in.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
    private T object;
    private List<ICapabilityProvider> providers = new ArrayList<>();

    public AttachCapabilitiesEvent(T object) { this.object = object; }
    public T getObject() { return object; }
    /**
     * Key ignored; Forge rejects a duplicate key.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { providers.add(provider); }
    public List<ICapabilityProvider> getCapabilities() { return providers; }
}
