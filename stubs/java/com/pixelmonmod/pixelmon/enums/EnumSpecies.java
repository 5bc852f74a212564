// Stand-in for the host: a few of Pixelmon's species, with its legendary list.
package com.pixelmonmod.pixelmon.enums;

import com.google.common.collect.Sets;

import java.util.Set;

public enum EnumSpecies {
    Bulbasaur, Pikachu, Articuno, Zapdos, Moltres, Mewtwo, Meltan, Melmetal, Zacian, Zamazenta, Eternatus;

    private static final EnumSpecies[] LEGENDARY_ENUMS = {Articuno, Zapdos, Moltres, Mewtwo};

    public static Set<EnumSpecies> legendaries = Sets.immutableEnumSet(Articuno, LEGENDARY_ENUMS);
}
