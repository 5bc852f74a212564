/*
 * Overwrites ValveStudioModel.getResource so that locating a model's referenced file is done by
 * ValveStudioModelHelper.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.client.models.smd.ValveStudioModel;

import mods.core.pokemon.helper.ValveStudioModelHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ValveStudioModel.class)
public class MixinValveStudioModel {

    /**
     * The model's own resource location, passed with the file name so the helper can resolve it
     * against this model.
     */
    @Shadow(remap = false) private ResourceLocation resource;

    @Overwrite(remap = false)
    public ResourceLocation getResource(String file) {
        return ValveStudioModelHelper.getResource(file, resource);
    }

}
