// Stand-in for the host: Pixelmon's Pokémon data, the members its sprite lookup reads.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class Pokemon {

    private final EnumSpecies species;
    private final int form;
    private final Gender gender;
    private final String customTexture;
    private final boolean shiny;

    /**
     * Values stay fixed here; Pixelmon's Pokemon changes them through setters such as setForm and
     * setShiny.
     */
    public Pokemon(EnumSpecies species, int form, Gender gender, String customTexture, boolean shiny) {
        this.species = species;
        this.form = form;
        this.gender = gender;
        this.customTexture = customTexture;
        this.shiny = shiny;
    }

    public EnumSpecies getSpecies() {
        return species;
    }

    public int getForm() {
        return form;
    }

    public Gender getGender() {
        return gender;
    }

    public String getCustomTexture() {
        return customTexture;
    }

    public boolean isShiny() {
        return shiny;
    }
}
