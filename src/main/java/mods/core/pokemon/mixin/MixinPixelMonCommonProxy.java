/*
 * Overwrites CommonProxy's resource existence check and stream lookup so that both go to
 * CommonProxyHelper. MixinPixelMonCommonProxyServer overwrites the same stream method with the
 * same call.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.CommonProxy;

import java.io.BufferedInputStream;

import mods.core.pokemon.helper.CommonProxyHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(CommonProxy.class)
public class MixinPixelMonCommonProxy {

    @Overwrite(remap = false)
    public boolean resourceLocationExists(ResourceLocation location) {
        return CommonProxyHelper.resourceLocationExists(location);
    }
    @Overwrite(remap = false)
    public BufferedInputStream getStreamForResourceLocation(ResourceLocation location) { return CommonProxyHelper.getStreamForResourceLocation(location); }

}
