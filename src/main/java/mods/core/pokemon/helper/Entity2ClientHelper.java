/*
 * Builds the path of an entity texture from species, form, custom name and shiny flag, and leaves
 * the choice of domain to ResourcesLoaderHelper2.
 */
package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.Locale;

import mods.core.pokemon.helper.ResourcesLoaderHelper.ResourcesLoaderHelper2;

import net.minecraft.util.ResourceLocation;

/**
 * Entity textures: textures/pokemon/[shiny/]<species><form suffix>[-<custom texture>].png, resolved
 * through ResourcesLoaderHelper2.
 */
public class Entity2ClientHelper {

    public static ResourceLocation getTextureFor(EnumSpecies pixelmon, IEnumForm form, Gender gender, String customTextureName, boolean shiny) {
        // A null or empty custom name adds nothing; any other gets a leading dash, e.g. Meltan
        // with the Alola form, halloween, not shiny gives
        // textures/pokemon/meltan-alola-halloween.png.
        String custom = customTextureName == null || customTextureName.isEmpty() ? "" : "-" + customTextureName;
        return ResourcesLoaderHelper2.getTextureFor("textures/pokemon/" + (shiny ? "shiny/" : "") + pixelmon.name().toLowerCase(Locale.ROOT)
                + form.getFormSuffix() + custom + ".png");
    }

    public static ResourceLocation getOGTexture(EnumSpecies pixelmon, IEnumForm form, Gender gender, boolean shiny) {
        // The original texture is the same path with no custom name.
        return getTextureFor(pixelmon, form, gender, null, shiny);
    }
}
