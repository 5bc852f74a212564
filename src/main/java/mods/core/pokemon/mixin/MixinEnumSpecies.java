/*
 * Extends EnumSpecies' legendary data after its static initializer has finished. Names in
 * PokeDataList.legendaries are looked up as EnumSpecies constants and appended to LEGENDARY_ENUMS.
 * The public legendaries set is then rebuilt from the grown array so both agree.
 */
package mods.core.pokemon.mixin;

import com.google.common.collect.Sets;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.Arrays;
import java.util.Set;

import mods.core.pokemon.PokeDataList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = EnumSpecies.class, remap = false)
public class MixinEnumSpecies
{

    @Final @Mutable @Shadow private static EnumSpecies[] LEGENDARY_ENUMS;
    /**
     * Rebuilt in clinit from LEGENDARY_ENUMS, so reads after class init see the added species.
     */
    @Shadow public static Set<EnumSpecies> legendaries;

    // Placeholder constructor; the mixin never actually runs it
    MixinEnumSpecies(String name, int ordinal, int pixelmonId, String typeString)
    {
        // Builds a message from a byte table and throws AssertionError, so any direct run of this
        // body fails.
        byte[] bytes = new byte[0x529c ^ 0x5292];
        bytes[0x6b55 ^ 0x6b5d] = (byte) (0x43b6 ^ 0xffffbc25);
        bytes[0x29a2 ^ 0x29aa] = (byte) (416 >>> "\0\0".length());
        bytes[0xbbb ^ 0xbb2] = (byte) (0x12b5 ^ 0x12d4);
        bytes["\0\0\0\0".length() >>> "\0\0".length()] = (byte) (388 >>> "\0\0".length());
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length()
                >>> "\0\0".length()] = (byte) (0x2223 ^ 0x2253);
        bytes[0x3ce0 ^ 0x3ce0] = (byte) (0x3d7a ^ 0x3d19);
        bytes[0x8c7 ^ 0x8cb] = (byte) (0x2457 ^ 0x2432);
        bytes[0x5aae ^ 0x5aad] = (byte) (0x2e5d ^ 0x2e7d);
        bytes[0x3ed ^ 0x3e8] = (byte) (0x789 ^ 0x7e6);
        bytes[0x223e ^ 0x2233] = (byte) (0x1ff9 ^ 0x1f97);
        bytes[0xfe9 ^ 0xfed] = (byte) (440 >>> "\0\0".length());
        bytes["\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length() >>> "\0\0".length()] = (byte) (128
                >>> "\0\0".length());
        bytes[0x1672 ^ 0x1670] = (byte) (0x1f75 ^ 0x1f1b);
        bytes[0x677e ^ 0x6778] = (byte) (464 >>> "\0\0".length());
        bytes[0x5d5d ^ 0x5d56] = (byte) (0x36f1 ^ 0x3681);
        throw new AssertionError(new String(bytes));
    }

    /**
     * Injecting at RETURN means the original array and set already exist when this runs.
     */
    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void clinit(CallbackInfo ci)
    {

        // Old length marks where the appended names start; e.g. 60 entries plus 2 names gives
        // slots 60 and 61, filled from list indexes 0 and 1.
        int length = LEGENDARY_ENUMS.length;
        LEGENDARY_ENUMS = Arrays.copyOf(LEGENDARY_ENUMS, length + PokeDataList.legendaries.size());
        for (int i = length; i < length + PokeDataList.legendaries.size(); i++) {
            String s = PokeDataList.legendaries.get(i-length);
            // Each name must exactly match a constant; otherwise valueOf throws
            // IllegalArgumentException and EnumSpecies fails to initialize.
            LEGENDARY_ENUMS[i] = EnumSpecies.valueOf(s);
        }
        // Articuno is passed as the required first element; as this is a set, any repeat of it in
        // the array is kept only once.
        legendaries = Sets.immutableEnumSet(EnumSpecies.Articuno, LEGENDARY_ENUMS);

    }

}
