// Stand-in for the host: Pixelmon's SMD model, which finds its sub-resources beside its own file.
package com.pixelmonmod.pixelmon.client.models.smd;

import net.minecraft.util.ResourceLocation;

public class ValveStudioModel {

    private ResourceLocation resource;

    public ValveStudioModel(ResourceLocation resource) {
        this.resource = resource;
    }

    public ResourceLocation getResource(String file) {
        String path = resource.func_110623_a();
        return new ResourceLocation(resource.func_110624_b(), path.substring(0, path.lastIndexOf('/') + 1) + file);
    }
}
