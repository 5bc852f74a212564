/*
 * Adds a handler at the start of PixelmonItemsHeld.load. The handler is static because load is
 * static, and its body is empty.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PixelmonItemsHeld.class, remap = false)
public class MixinPixelmonItemsHeld {
    @Inject(method = "load", at = @At("HEAD"), remap = false)
    private static void load(CallbackInfo ci)
    {
    }

}
