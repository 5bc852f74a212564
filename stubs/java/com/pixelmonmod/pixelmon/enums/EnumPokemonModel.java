// Stand-in for the host: Pixelmon's own models, each named by its file.
package com.pixelmonmod.pixelmon.enums;

import net.minecraft.util.ResourceLocation;

public enum EnumPokemonModel {
    Bulbasaur("bulbasaur/bulbasaur.pqc"), Pikachu("pikachu/pikachu.pqc"), Articuno("articuno/articuno.pqc");

    private String fileName;

    EnumPokemonModel(String fileName) {
        this.fileName = fileName;
    }

    public ResourceLocation getModelLocation() {
        return new ResourceLocation("pixelmon", "models/pokemon/" + fileName);
    }
}
