/*
 * Calls CommonProxyHelper.init once CommonProxy.init returns; injecting at RETURN means the
 * original setup has already run.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.CommonProxy;

import mods.core.pokemon.helper.CommonProxyHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommonProxy.class)
public class MixinPixelMonCommonProxyInit {
    @Inject(method = "init", at = @At("RETURN"), remap = false)
    private void inject_init(CallbackInfo ci) {
        CommonProxyHelper.init();
    }
}
