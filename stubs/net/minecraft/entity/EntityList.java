// Host stand-in.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    private static final Map<Class<?>, ResourceLocation> KEYS = new HashMap<>();

    public static void register(ResourceLocation key, Class<? extends Entity> type) { KEYS.put(type, key); }
    public static ResourceLocation func_191301_a(Entity entity) { return KEYS.get(entity.getClass()); }
}
