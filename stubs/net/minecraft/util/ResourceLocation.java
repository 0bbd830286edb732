// Host stand-in.
package net.minecraft.util;

public class ResourceLocation {
    private String id;
    /**
     * Case is kept; Minecraft lowercases.
     */
    public ResourceLocation(String namespace, String path) { id = namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation && id.equals(((ResourceLocation) o).id); }
}
