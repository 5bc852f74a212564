/*
 * Invoker accessor on BaseStatsLoader that lets outside code call the loader's prepare step on a
 * species and its BaseStats.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLoader;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BaseStatsLoader.class)
public interface IMixinBaseStatsLoader {

    @Invoker(remap = false)
    void callPrepare(final EnumSpecies species, final BaseStats stats);

}
