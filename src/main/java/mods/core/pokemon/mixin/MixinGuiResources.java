/*
 * Sends GuiResources' sprite lookups to GuiResourcesHelper, passing along the class's shared
 * resource prefix each time.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import mods.core.pokemon.helper.GuiResourcesHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GuiResources.class)
public class MixinGuiResources {

    /**
     * Shadow of the static prefix, read at each call, so later changes to it reach the helper.
     */
    @Shadow(remap = false) public static ResourceLocation prefix;

    @Overwrite(remap = false)
    public static ResourceLocation shinySprite(String uri) {
        return GuiResourcesHelper.shinySprite(uri, prefix);
    }

    @Overwrite(remap = false)
    public static ResourceLocation sprite(String uri) {
        return GuiResourcesHelper.sprite(uri, prefix);
    }

    /**
     * All five sprite inputs and the prefix go to the helper unchanged.
     */
    @Overwrite(remap = false)
    public static ResourceLocation getPokemonSprite(EnumSpecies pokemon, int form, Gender gender, String customTexture, boolean shiny) {
        return GuiResourcesHelper.getPokemonSprite(pokemon, form, gender, customTexture, shiny, prefix);
    }

    /**
     * Unpacks the Pokemon and calls the overwritten five-argument overload, so both overloads go
     * through the helper.
     */
    @Overwrite(remap = false)
    public static ResourceLocation getPokemonSprite(Pokemon pokemon) {
        return getPokemonSprite(pokemon.getSpecies(), pokemon.getForm(), pokemon.getGender(), pokemon.getCustomTexture(), pokemon.isShiny());
    }

}
