// Stand-in for the host: Pixelmon's GUI texture lookups.
package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class GuiResources {

    public static ResourceLocation prefix = new ResourceLocation("pixelmon", "textures/gui/");

    public static ResourceLocation shinySprite(String uri) {
        return new ResourceLocation("pixelmon", "textures/sprites/shinypokemon/" + uri + ".png");
    }

    public static ResourceLocation sprite(String uri) {
        return new ResourceLocation("pixelmon", "textures/sprites/pokemon/" + uri + ".png");
    }

    public static ResourceLocation getPokemonSprite(EnumSpecies pokemon, int form, Gender gender, String customTexture, boolean shiny) {
        return new ResourceLocation("pixelmon", "textures/sprites/" + getSpritePath(pokemon, form, gender, customTexture, shiny) + ".png");
    }

    public static ResourceLocation getPokemonSprite(Pokemon pokemon) {
        return getPokemonSprite(pokemon.getSpecies(), pokemon.getForm(), pokemon.getGender(), pokemon.getCustomTexture(), pokemon.isShiny());
    }

    /** The sprite's path below the sprites folder: species, form, custom texture, shiny folder. */
    public static String getSpritePath(EnumSpecies pokemon, int form, Gender gender, String customTexture, boolean shiny) {
        String path = (shiny ? "shinypokemon/" : "pokemon/") + pokemon.name().toLowerCase(Locale.ROOT);
        if (form > 0) {
            path += "-" + form;
        }
        if (customTexture != null && !customTexture.isEmpty()) {
            path += "-" + customTexture;
        }
        return path;
    }
}
