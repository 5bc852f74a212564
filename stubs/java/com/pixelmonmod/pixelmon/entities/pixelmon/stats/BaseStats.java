// Stand-in for the host: Pixelmon's base stats of a species, as its stats JSON files hold them.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Map;

public class BaseStats {

    public transient EnumSpecies pokemon;
    public int id;
    public Map<String, Integer> stats;
}
