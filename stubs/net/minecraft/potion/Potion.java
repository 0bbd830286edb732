// Host stand-in.
package net.minecraft.potion;

import java.util.*;

public class Potion {
    private static final Map<String, Potion> REGISTRY = new HashMap<>();

    public static void register(String id) { REGISTRY.put(id, new Potion()); }
    public static Potion func_180142_b(String id) { return REGISTRY.get(id); }
}
