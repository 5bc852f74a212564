// Stand-in for the host: Pixelmon's lazily built model of one species.
package com.pixelmonmod.pixelmon.client.models;

import com.pixelmonmod.pixelmon.client.models.smd.ValveStudioModel;

public class PixelmonModelHolder {

    private final PixelmonSmdFactory factory;
    private ValveStudioModel model;

    public PixelmonModelHolder(PixelmonSmdFactory factory) {
        this.factory = factory;
    }

    public ValveStudioModel getModel() {
        if (model == null) {
            model = factory.createModel();
        }
        return model;
    }
}
