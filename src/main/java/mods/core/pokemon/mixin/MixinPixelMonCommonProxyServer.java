/*
 * Overwrites CommonProxy.getStreamForResourceLocation to return CommonProxyHelper's stream for the
 * location, as MixinPixelMonCommonProxy also does.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.CommonProxy;

import java.io.BufferedInputStream;

import mods.core.pokemon.helper.CommonProxyHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(CommonProxy.class)
public class MixinPixelMonCommonProxyServer {

    @Overwrite(remap = false)
    public BufferedInputStream getStreamForResourceLocation(ResourceLocation location) { return CommonProxyHelper.getStreamForResourceLocation(location); }

}
