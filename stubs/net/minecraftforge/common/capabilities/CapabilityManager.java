// Host stand-in.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private List<Field> injects = new ArrayList<>();

    public void injectCapabilities(Class<?> scanned) {
        for (Field f : scanned.getFields()) if (f.isAnnotationPresent(CapabilityInject.class)) injects.add(f);
    }

    /**
     * Ignores the factory and allows repeats; Forge rejects a second registration.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage);
        for (Field f : injects) {
            try {
                if (f.getAnnotation(CapabilityInject.class).value() == type) f.set(null, capability);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
