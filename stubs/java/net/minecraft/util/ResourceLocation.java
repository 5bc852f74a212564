// Stand-in for the host: Minecraft 1.12's ResourceLocation, with the SRG names the mod calls.
package net.minecraft.util;

public class ResourceLocation {

    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String resourceDomain, String resourcePath) {
        // Both parts are kept as given; Minecraft lower-cases both and turns an empty domain into
        // minecraft.
        this.resourceDomain = resourceDomain;
        this.resourcePath = resourcePath;
    }

    /** getResourcePath */
    public String func_110623_a() {
        return resourcePath;
    }

    /** getResourceDomain */
    public String func_110624_b() {
        return resourceDomain;
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
