// Stand-in for the host: Pixelmon's loader of base stats from its stats JSON files.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import com.google.gson.Gson;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class BaseStatsLoader {

    private static Gson GSON = new Gson();

    public static BaseStats getBaseStatsFromAssets(EnumSpecies species) throws IOException {
        try (InputStream in = BaseStatsLoader.class.getResourceAsStream("/assets/pixelmon/stats/" + species.name() + ".json")) {
            BaseStats stats = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), BaseStats.class);
            new BaseStatsLoader().prepare(species, stats);
            return stats;
        }
    }

    private void prepare(EnumSpecies species, BaseStats stats) {
        stats.pokemon = species;
    }
}
