/*
 * Injects a handler at the start of Pixelmon.preInit; its body is empty, so the call does nothing.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.Pixelmon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Pixelmon.class)
public class MixinPixelMon {

    @Inject(method = "preInit", at = @At("HEAD"), remap = false)
    private void inject_preInit(CallbackInfo ci) {
    }

}
