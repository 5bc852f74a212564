// Stand-in for the host: Pixelmon's model registry, species to model holder and species to form holders.
package com.pixelmonmod.pixelmon.client.models;

import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.EnumMap;
import java.util.Map;

public class PixelmonModelRegistry {

    private static EnumMap<EnumSpecies, PixelmonModelHolder> pixelmonModels = new EnumMap<EnumSpecies, PixelmonModelHolder>(EnumSpecies.class);
    private static EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder>> pixelmonFormModels = new EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder>>(EnumSpecies.class);

    /** Rebuilds the registry with Pixelmon's own models. */
    public static void init() {
        pixelmonModels.clear();
        pixelmonFormModels.clear();
        // Only Bulbasaur gets a model here and no species gets form models; Pixelmon's init
        // registers every modelled species.
        pixelmonModels.put(EnumSpecies.Bulbasaur, new PixelmonModelHolder(new PixelmonSmdFactory(EnumPokemonModel.Bulbasaur)));
    }

    public static PixelmonModelHolder getModel(EnumSpecies species, IEnumForm form) {
        Map<IEnumForm, PixelmonModelHolder> forms = pixelmonFormModels.get(species);
        return forms != null && forms.containsKey(form) ? forms.get(form) : pixelmonModels.get(species);
    }
}
