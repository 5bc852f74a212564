/*
 * Replaces BaseStatsLoader.getBaseStatsFromAssets with a call to BaseStatsLoaderHelper that passes
 * the loader's own Gson; the declared IOException stays, so callers keep their handling.
 */
package mods.core.pokemon.mixin;

import com.google.gson.Gson;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLoader;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.IOException;

import mods.core.pokemon.helper.BaseStatsLoaderHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BaseStatsLoader.class)
public class MixinBaseStatsLoader {

    /**
     * Shadow of the loader's static Gson, so the helper parses with the same configured instance.
     */
    @Shadow(remap = false) private static Gson GSON;

    @Overwrite(remap = false)
    public static BaseStats getBaseStatsFromAssets(EnumSpecies species) throws IOException {
        return BaseStatsLoaderHelper.getBaseStatsFromAssets(species, GSON);
    }

}
