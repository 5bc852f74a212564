/*
 * Overwrites ClientProxy's model baking and sprite-atlas loading so that both event handlers
 * delegate fully to ClientProxyHelper, passing the Forge event through unchanged.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.client.ClientProxy;

import mods.core.pokemon.helper.ClientProxyHelper;

import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ClientProxy.class)
public class MixinPixelMonClientProxy {

    @Overwrite(remap = false)
    private void bakeModels(ModelBakeEvent event) { ClientProxyHelper.bakeModels(event); }
    @Overwrite(remap = false)
    public void loadSpritesToAtlas(TextureStitchEvent.Pre event) { ClientProxyHelper.loadSpritesToAtlas(event); }

}
