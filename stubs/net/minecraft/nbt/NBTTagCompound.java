// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound extends NBTBase {
    private Map<String, Object> tags = new HashMap<>();

    private <T> T get(String key, T missing) { return tags.containsKey(key) ? (T) tags.get(key) : missing; }
    public void func_74757_a(String key, boolean value) { tags.put(key, value); }
    public boolean func_74767_n(String key) { return get(key, false); }
    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public int func_74762_e(String key) { return get(key, 0); }
    public void func_74772_a(String key, long value) { tags.put(key, value); }
    public long func_74763_f(String key) { return get(key, 0L); }
    /**
     * Keeps the UUID object itself; Minecraft writes two longs, keyMost and keyLeast.
     */
    public void func_186854_a(String key, UUID value) { tags.put(key, value); }
    public UUID func_186857_a(String key) { return get(key, null); }
    public boolean func_186855_b(String key) { return tags.get(key) instanceof UUID; }
}
