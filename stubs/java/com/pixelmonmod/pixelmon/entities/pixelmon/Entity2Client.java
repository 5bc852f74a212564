// Stand-in for the host: Pixelmon's entity layer that picks an entity's texture.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class Entity2Client {

    public static ResourceLocation getTextureFor(EnumSpecies pixelmon, IEnumForm form, Gender gender, String customTextureName, boolean shiny) {
        String custom = customTextureName == null || customTextureName.isEmpty() ? "" : "-" + customTextureName;
        return new ResourceLocation("pixelmon", texturePath(pixelmon, form, shiny) + custom + ".png");
    }

    public static ResourceLocation getOGTexture(EnumSpecies pixelmon, IEnumForm form, Gender gender, boolean shiny) {
        return new ResourceLocation("pixelmon", texturePath(pixelmon, form, shiny) + ".png");
    }

    private static String texturePath(EnumSpecies pixelmon, IEnumForm form, boolean shiny) {
        return "textures/pokemon/" + (shiny ? "shiny/" : "") + pixelmon.name().toLowerCase(Locale.ROOT) + form.getFormSuffix();
    }
}
