// Stand-in for the host: Pixelmon's factory of SMD models for one model constant.
package com.pixelmonmod.pixelmon.client.models;

import com.pixelmonmod.pixelmon.client.models.smd.ValveStudioModel;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;

public class PixelmonSmdFactory {

    private final EnumPokemonModel model;

    public PixelmonSmdFactory(EnumPokemonModel model) {
        this.model = model;
    }

    public ValveStudioModel createModel() {
        return new ValveStudioModel(model.getModelLocation());
    }
}
