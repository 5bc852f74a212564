/*
 * Routes Entity2Client's two texture lookups to Entity2ClientHelper, keeping the original static
 * signatures so existing callers are unchanged.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.entities.pixelmon.Entity2Client;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import mods.core.pokemon.helper.Entity2ClientHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Entity2Client.class)
public class MixinEntity2Client {

    /**
     * Every argument, including the custom texture name and shiny flag, goes to the helper
     * unchanged.
     */
    @Overwrite(remap = false)
    public static ResourceLocation getTextureFor(EnumSpecies pixelmon, IEnumForm form, Gender gender, String customTextureName, boolean shiny) {
        return Entity2ClientHelper.getTextureFor(pixelmon, form, gender, customTextureName, shiny);
    }

    /**
     * Same as above, but without a custom texture name.
     */
    @Overwrite(remap = false)
    public static ResourceLocation getOGTexture(EnumSpecies pixelmon, IEnumForm form, Gender gender, boolean shiny) {
        return Entity2ClientHelper.getOGTexture(pixelmon, form, gender, shiny);
    }

}
