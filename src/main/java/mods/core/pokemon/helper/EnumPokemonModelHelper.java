/*
 * Builds a resource location for a given suffix by choosing among candidate bases, where the last
 * candidate that applies wins. getModelLocation starts from a default domain and path, switches to
 * a local pair when an MPResourceLoader finds a probe location, and then switches to a pack pair
 * for each registered container whose pack reports its probe location. That container check runs
 * only when PokeDataList.zipfileslist lists the prefixed suffix. All domains, paths and the prefix
 * are stored as encoded byte arrays and turned into strings by decryptString, with each pair using
 * its own key. addenum separately reports one more than a given array's length.
 */
package mods.core.pokemon.helper;

import MorePokemon.mod.client.resources.pack.ContainerResourcePack;

import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import mods.core.pokemon.ClientProxy;
import mods.core.pokemon.MPResourceLoader;
import mods.core.pokemon.PokeDataList;

import net.minecraft.util.ResourceLocation;

public class EnumPokemonModelHelper {

    /**
     * The suffix is appended unchanged to every path and to the zip entry prefix, so one suffix
     * names both each probe and its result.
     */
    public static ResourceLocation getModelLocation(String suffix) {
        ResourceLocation location = new ResourceLocation(decryptString(getDefaultDomain(), 0x6d88c2b1),
                decryptString(getDefaultPath(), 0x6d88c2b1) + suffix);
        // A hit here replaces the default, and a later container hit in turn replaces this local
        // choice.
        if (new MPResourceLoader().func_110589_b(new ResourceLocation(decryptString(getLocalProbeDomain(), 0x16a2454b),
                decryptString(getLocalProbePath(), 0x16a2454b) + suffix))) {
            location = new ResourceLocation(decryptString(getLocalDomain(), 0x3f54776b),
                    decryptString(getLocalPath(), 0x3f54776b) + suffix);
        }
        // This list lookup gates the container loop: when the prefixed suffix is absent, no
        // container is asked and the default or local result stands.
        if (PokeDataList.zipfileslist.contains(decryptString(getZipEntryPrefix(), 0x187e44f5) + suffix)) {
            // Every container is checked; the last one holding the model decides the location
            Iterator iterator = ClientProxy.containerMap.values().iterator();
            while (iterator.hasNext()) {
                // The cast expects every value in ClientProxy.containerMap to be a Container; any
                // other value type fails with ClassCastException.
                ContainerResourcePack.Container container = (ContainerResourcePack.Container) iterator.next();
                if (new ContainerResourcePack(container).func_110589_b(new ResourceLocation(decryptString(getPackProbeDomain(), 0x6fb813a3),
                        decryptString(getPackProbePath(), 0x6fb813a3) + suffix))) {
                    location = new ResourceLocation(decryptString(getPackDomain(), 0x57dbc4a8),
                            decryptString(getPackPath(), 0x57dbc4a8) + suffix);
                }
            }
        }
        return location;
    }

    public static int addenum(final EnumPokemonModel[] baseValues) {
        // Returns one more than the array length, so 10 values give 11; a null array throws
        // NullPointerException.
        return baseValues.length + 1;
    }

    // Decodes an encoded string: XOR with the decimal digits of the key and a fixed mask, read as UTF-16
    private static String decryptString(byte[] data, int key) {
        // Digit bytes come from the key's decimal text, so a negative key would also contribute a
        // minus-sign byte.
        byte[] keyDigits = Integer.toString(key).getBytes();
        final byte[] mask = { 10, 68, 115, 37, 113, 127, 83, 122, 11, 1, 115, 68, 16, 35, 93, 65, 109, 27, 4, 102, 110, 114, 31, 33, 44, 120, 124, 70, 49, 37, 104, 79, 28, 26, 79, 96, 124, 44, 2, 70, 4, 102, 121, 42, 22, 97, 53, 48, 114, 100, 83, 44, 99, 1, 91, 48, 97, 113, 18, 81, 95, 96 };
        // The input array is overwritten in place, so a caller must pass an array that is not
        // decoded again later.
        for (int index = 0; index < data.length; index++) {
            // Both XOR streams repeat by index modulo their lengths; with the 62-byte mask, index
            // 70 uses mask[8].
            data[index] ^= keyDigits[index % keyDigits.length];
            data[index] ^= mask[index % mask.length];
        }
        // UTF-16 reads two bytes per char, and every encoded array here has an even length.
        return new String(data, StandardCharsets.UTF_16);
    }

    /**
     * Each getter evaluates its array literal on every call and so returns a new array, which lets
     * decryptString modify it without affecting later lookups.
     */
    private static byte[] getDefaultDomain() {
        final byte[] enc = { (byte) 197, (byte) 131, (byte) 64, (byte) 98, (byte) 71, (byte) 33, (byte) 106, (byte) 48, (byte) 51, (byte) 85, (byte) 66, (byte) 16, (byte) 35, (byte) 121, (byte) 107, (byte) 25, (byte) 84, (byte) 71 };
        return enc;
    }
    
    private static byte[] getDefaultPath() {
        final byte[] enc = { (byte) 197, (byte) 131, (byte) 64, (byte) 127, (byte) 71, (byte) 39, (byte) 106, (byte) 44, (byte) 51, (byte) 85, (byte) 66, (byte) 16, (byte) 35, (byte) 103, (byte) 107, (byte) 89, (byte) 84, (byte) 89, (byte) 60, (byte) 56, (byte) 95, (byte) 33, (byte) 44, (byte) 115, (byte) 26, (byte) 34, (byte) 69, (byte) 27, (byte) 9, (byte) 122, (byte) 89, (byte) 88 };
        return enc;
    }
    
    private static byte[] getLocalDomain() {
        final byte[] enc = { (byte) 197, (byte) 139, (byte) 69, (byte) 122, (byte) 68, (byte) 32, (byte) 99, (byte) 58, (byte) 59, (byte) 87, (byte) 66, (byte) 4, (byte) 38, (byte) 126, (byte) 104, (byte) 26, (byte) 93, (byte) 76, (byte) 52, (byte) 56, (byte) 95, (byte) 45, (byte) 41, (byte) 125 };
        return enc;
    }
    
    private static byte[] getLocalPath() {
        final byte[] enc = { (byte) 197, (byte) 139, (byte) 69, (byte) 122, (byte) 68, (byte) 32, (byte) 99, (byte) 44, (byte) 59, (byte) 87, (byte) 66, (byte) 24, (byte) 38, (byte) 98, (byte) 104, (byte) 94 };
        return enc;
    }
    
    private static byte[] getPackDomain() {
        final byte[] enc = { (byte) 197, (byte) 143, (byte) 68, (byte) 124, (byte) 65, (byte) 61 };
        return enc;
    }
    
    private static byte[] getPackPath() {
        final byte[] enc = { (byte) 197, (byte) 143, (byte) 68, (byte) 124, (byte) 65, (byte) 34, (byte) 99, (byte) 43, (byte) 57, (byte) 84, (byte) 66, (byte) 28, (byte) 39, (byte) 100, (byte) 109, (byte) 92 };
        return enc;
    }
    
    private static byte[] getZipEntryPrefix() {
        final byte[] enc = { (byte) 192, (byte) 138, (byte) 67, (byte) 113, (byte) 67, (byte) 55, (byte) 96, (byte) 98, (byte) 56, (byte) 88, (byte) 66, (byte) 27, (byte) 41, (byte) 117, (byte) 101, (byte) 23, (byte) 90, (byte) 68, (byte) 48, (byte) 36, (byte) 94, (byte) 100 };
        return enc;
    }
    
    private static byte[] getLocalProbeDomain() {
        final byte[] enc = { (byte) 199, (byte) 140, (byte) 74, (byte) 127, (byte) 66, (byte) 35, (byte) 96, (byte) 58, (byte) 56, (byte) 87, (byte) 68, (byte) 13, (byte) 39, (byte) 127, (byte) 110, (byte) 25, (byte) 95, (byte) 77, (byte) 55, (byte) 60, (byte) 87, (byte) 42, (byte) 44, (byte) 124 };
        return enc;
    }
    
    private static byte[] getLocalProbePath() {
        final byte[] enc = { (byte) 199, (byte) 140, (byte) 74, (byte) 127, (byte) 66, (byte) 35, (byte) 96, (byte) 44, (byte) 56, (byte) 87, (byte) 68, (byte) 17, (byte) 39, (byte) 99, (byte) 110, (byte) 93 };
        return enc;
    }

    private static byte[] getPackProbeDomain() {
        final byte[] enc = { (byte) 197, (byte) 131, (byte) 68, (byte) 124, (byte) 66, (byte) 60 };
        return enc;
    }

    private static byte[] getPackProbePath() {
        final byte[] enc = { (byte) 197, (byte) 131, (byte) 68, (byte) 124, (byte) 66, (byte) 35, (byte) 103, (byte) 40, (byte) 57, (byte) 83, (byte) 66, (byte) 16, (byte) 39, (byte) 100, (byte) 110, (byte) 93 };
        return enc;
    }
    
}
