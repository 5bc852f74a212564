/*
 * Loads one species' base stats. The path stats/<enum name>.json, e.g. stats/Meltan.json, is
 * resolved to a location by ResourcesLoaderHelper2 and opened through CommonProxyHelper. The
 * stream is parsed with the caller's Gson, and the result then goes through Pixelmon's
 * BaseStatsLoader prepare step.
 */
package mods.core.pokemon.helper;

import com.google.gson.Gson;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLoader;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import mods.core.pokemon.helper.ResourcesLoaderHelper.ResourcesLoaderHelper2;
import mods.core.pokemon.mixin.IMixinBaseStatsLoader;

/**
 * Base stats from stats/<Species>.json wherever ResourcesLoaderHelper2 finds it, prepared by
 * Pixelmon's own BaseStatsLoader.
 */
public class BaseStatsLoaderHelper {

    public static BaseStats getBaseStatsFromAssets(EnumSpecies species, Gson gson) throws IOException {
        try (Reader reader = new InputStreamReader(CommonProxyHelper.getStreamForResourceLocation(
                ResourcesLoaderHelper2.getTextureFor("stats/" + species.name() + ".json")), StandardCharsets.UTF_8)) {
            // Before the stats are returned, prepare runs on a fresh loader, reached by casting it
            // to the mixin interface that exposes the call.
            BaseStats stats = gson.fromJson(reader, BaseStats.class);
            ((IMixinBaseStatsLoader) new BaseStatsLoader()).callPrepare(species, stats);
            return stats;
        }
    }
}
