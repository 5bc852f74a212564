/*
 * Hooks the end of PixelmonModelRegistry.init so that each rebuild of the registry, for example
 * when models are baked, also gives the packs' species model holders. The two shadowed static maps
 * are Pixelmon's own registry tables, handed to PixelmonModelRegistryHelper.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.client.models.PixelmonModelHolder;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.EnumMap;
import java.util.Map;

import mods.core.pokemon.helper.PixelmonModelRegistryHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PixelmonModelRegistry.class)
public class MixinPixelmonModelRegistry {

    /**
     * remap = false keeps these names as written, because they are Pixelmon's fields and not
     * Minecraft's mapped names.
     */
    @Shadow(remap = false) private static EnumMap<EnumSpecies, PixelmonModelHolder> pixelmonModels;
    @Shadow(remap = false) private static EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder>> pixelmonFormModels;

    /**
     * Once Pixelmon has rebuilt its registry, the packs' species get their model holders.
     */
    @Inject(method = "init", at = @At("RETURN"), remap = false)
    private static void inject_init(CallbackInfo ci) {
        // Injected at RETURN, so Pixelmon's own init has already filled both maps when the helper
        // receives them.
        PixelmonModelRegistryHelper.init(pixelmonModels, pixelmonFormModels);
    }

}
