/*
 * Adds one EnumPokemonModel constant per entry in PokeDataList.pokeMonDataMap by growing the
 * enum's hidden $VALUES array. Mixin merges this class's static block into the enum's static
 * initializer, so the appends run after the built-in constants exist. Model files are resolved
 * through EnumPokemonModelHelper using each constant's fileName.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;

import java.util.Arrays;

import mods.core.pokemon.PokeDataList;
import mods.core.pokemon.helper.EnumPokemonModelHelper;
import mods.core.pokemon.json.PokeMonData;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(EnumPokemonModel.class)
public class MixinEnumPokemonModel
{

    @Shadow(remap = false) @Mutable @Final private static EnumPokemonModel[] $VALUES;

    /**
     * The model file name given to each constant's constructor; for added constants it is
     * PokeMonData.model.
     */
    @Shadow(remap = false) private String fileName;

    /**
     * Ordinals of the new constants follow the map's iteration order; an empty map leaves the enum
     * unchanged.
     */
    static
    {
        for (PokeMonData data : PokeDataList.pokeMonDataMap.values())
        {
            String name = data.name;
            // The old length becomes both the slot index and the ordinal of the new constant, e.g.
            // 40 built-in models give the first addition ordinal 40.
            int length = $VALUES.length;
            // The new size comes from EnumPokemonModelHelper.addenum; the next line writes at
            // index length, so that size must be at least length + 1.
            $VALUES = Arrays.copyOf($VALUES, EnumPokemonModelHelper.addenum($VALUES));
            // At runtime the new expression calls the enum's own (name, ordinal, fileName)
            // constructor; the cast through Object is needed only because the compiler sees the
            // mixin type.
            $VALUES[length] = (EnumPokemonModel) (Object) new MixinEnumPokemonModel(name, length, data.model);
        }
    }

    /**
     * Uses the constant's fileName, so added constants resolve their model through the helper like
     * built-in ones.
     */
    @Overwrite(remap = false)
    public ResourceLocation getModelLocation() { return EnumPokemonModelHelper.getModelLocation(this.fileName); }

    // Placeholder constructor; the mixin never actually runs it
    MixinEnumPokemonModel(String name, int ordinal, String fileName)
    {
        // The body builds a message from a byte table and throws AssertionError, so any direct run
        // of this constructor fails at once.
        byte[] bytes = new byte[0x4cbe ^ 0x4cb0];
        bytes[0x50b0 ^ 0x50bc] = (byte) (0x38e0 ^ 0xffffc716);
        bytes[0x4030 ^ 0x403c] = (byte) (404 >>> "\0\0".length());
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x5cff
                ^ 0x5c9e);
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x5ed
                ^ 0x585);
        bytes[0x1d9f ^ 0x1d94] = (byte) (0x42aa ^ 0x42da);
        bytes[0x2ede ^ 0x2ede] = (byte) (396 >>> "\0\0".length());
        bytes[0xba ^ 0xbc] = (byte) (0x3e89 ^ 0x3efd);
        bytes[0x7e3a ^ 0x7e30] = (byte) (0x6f2a ^ 0x6f5a);
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x7da9
                ^ 0x7d89);
        bytes[0x5870 ^ 0x5874] = (byte) (440 >>> "\0\0".length());
        bytes["\0\0\0\0".length() >>> "\0\0".length()] = (byte) (388 >>> "\0\0".length());
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x5dd ^ 0x5fd);
        bytes[0x4225 ^ 0x4228] = (byte) (0x6704 ^ 0x676a);
        bytes[0x7b1b ^ 0x7b1e] = (byte) (0x657 ^ 0x638);
        bytes["\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (0x7b43 ^ 0x7b2d);
        throw new AssertionError(new String(bytes));
    }
}
