// Stand-in for the host: Pixelmon's client proxy and the two client events it handles.
package com.pixelmonmod.pixelmon.client;

import com.pixelmonmod.pixelmon.CommonProxy;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;

public class ClientProxy extends CommonProxy {

    private void bakeModels(ModelBakeEvent event) {
        PixelmonModelRegistry.init();
    }

    public void loadSpritesToAtlas(TextureStitchEvent.Pre event) {
        event.getMap().func_174942_a(new ResourceLocation("pixelmon", "items/pokeballs/pokeball"));
    }
}
