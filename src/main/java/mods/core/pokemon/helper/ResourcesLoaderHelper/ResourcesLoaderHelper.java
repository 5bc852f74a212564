/*
 * Locates and opens resources for a ResourceLocation, either as files on disk or through the
 * entries of ClientProxy.containerMap wrapped in ContainerResourcePack, and loads two language
 * files into the static LanguageMap held by I18n. The file paths and reflected method names are
 * stored as byte arrays. decryptString turns them into text with keys that are chained through
 * xorInts from the static xorKey, so every lookup depends on the static initializer having run
 * first. The file lookups fill their path patterns with the location's func_110624_b and
 * func_110623_a values.
 */
package mods.core.pokemon.helper.ResourcesLoaderHelper;

import MorePokemon.mod.client.resources.pack.ContainerResourcePack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Random;

import mods.core.pokemon.ClientProxy;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class ResourcesLoaderHelper {

    private static int xorKey = 0;
    private transient int instanceKey;

    static {
        // Random with a fixed seed gives the same first nextInt on every run, so xorKey, and every
        // key derived from it, is the same on each launch.
        xorKey = 0x89cb3bc6 ^ new Random(-5955217047263092994L).nextInt();
    }

    public ResourcesLoaderHelper() {
        // Reads xorKey, which Java has already set in the static block before any instance is
        // created.
        instanceKey = 0x7e249664 ^ xorKey;
    }

    /**
     * Returns null when no container reports the location or opens its stream.
     */
    public static BufferedInputStream getStreamForResourceLocationMP(ResourceLocation resourceLocation) {
        // Stays null unless some container both reports the location and returns a non-null
        // stream.
        BufferedInputStream inputStream = null;

        // every matching container is read; the last one found wins
        Iterator iterator = ClientProxy.containerMap.values().iterator();
        while (iterator.hasNext()) {
            ContainerResourcePack.Container container = (ContainerResourcePack.Container) iterator.next();

            // func_110589_b decides whether this container holds the location, and func_110590_a
            // then opens it from a second wrapper over the same container.
            if (new ContainerResourcePack(container).func_110589_b(resourceLocation)) {
                InputStream in = null;
                try {
                    in = new ContainerResourcePack(container).func_110590_a(resourceLocation);
                    // The stream from an earlier matching container is closed only after the new
                    // open returned without an IOException, so no more than the latest successful
                    // stream is handed back open.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (in != null) {
                    inputStream = new BufferedInputStream(in);
                }
            }
        }

        return inputStream;
    }

    public static BufferedInputStream getStreamForResourceLocationMorePokemon(ResourceLocation resourceLocation) {
        // string keys are derived from xorKey
        int state = xorInts(xorKey, 0x077abd0d ^ 0x76aadac5);
        state = xorInts(state, 0x06c111f6 ^ 0x419610e3 ^ 0x3dd91bd1);
        BufferedInputStream inputStream = null;

        // The check goes through resourceExists, which uses its own pattern and key, while the
        // stream is opened from the pattern decoded here.
        if (resourceExists(resourceLocation)) {
            try {
                inputStream = new BufferedInputStream(new FileInputStream(String.format(decryptString(getMorePokemonPathBytes(), state), resourceLocation.func_110624_b(), resourceLocation.func_110623_a())));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        return inputStream;
    }

    private static boolean resourceExists(ResourceLocation resourceLocation) {
        int state = xorInts(xorKey, 0x42c4b656 ^ 0x3bbac608);
        state = xorInts(state, 0x28f79360);

        File f = new File(String.format(decryptString(getResourceExistsPathBytes(), state), resourceLocation.func_110624_b(), resourceLocation.func_110623_a()));

        // isFile is false for directories as well as for missing paths.
        return f.isFile();
    }

    public static boolean resourceLocationExists(ResourceLocation resourceLocation) {
        int state = xorInts(xorKey, 0x7df26611 ^ 0x2d321b95);
        state = xorInts(state, 0x4f875dfc);

        final File file = new File(String.format(decryptString(getLocationExistsPathBytes(), state), resourceLocation.func_110624_b(), resourceLocation.func_110623_a()));

        // The file is opened and closed straight away, which confirms it can be read. A failed
        // open only prints the stack trace, and the check then falls through to the containers.
        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (in != null) {
                return true;
            }
        }

        // otherwise look the location up in the registered containers
        Iterator iterator = ClientProxy.containerMap.values().iterator();
        while (iterator.hasNext()) {
            ContainerResourcePack.Container container = (ContainerResourcePack.Container) iterator.next();
            // Returns at the first container that reports the location. Unlike the stream lookup,
            // it does not scan the rest.
            if (new ContainerResourcePack(container).func_110589_b(resourceLocation)) {
                return true;
            }
        }

        return false;
    }

    public static void init() {
        // pathKey, nameKey, secondPathKey and secondNameKey form a single chain. Each one is XORed
        // from the one before, so editing any earlier constant also changes every later key.
        int state = xorInts(xorKey, 0x7a7752ac ^ 0x71c0d840 ^ 0x37baf6d6);
        int pathKey = xorInts(state, 0x69806944);
        int nameKey = xorInts(pathKey, 0x7b30efb2 ^ 0x3ba1d15c ^ 0x68f1b926);

        try {
            // Reads the first declared field of I18n by index; passing null as the instance means
            // that field must be static.
            LanguageMap inst = ReflectionHelper.getPrivateValue(I18n.class, null, 0);

            File file = new File(decryptString(getInitPathBytes(), pathKey));

            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {

                    // findMethod gets two candidate names and the parameter types (LanguageMap,
                    // InputStream). The method is then invoked with a null receiver, so it must be
                    // static.
                    Method load = ReflectionHelper.findMethod(LanguageMap.class, decryptString(getLoadMethodNameBytes(), nameKey), decryptString(getLoadMethodNameAltBytes(), nameKey), LanguageMap.class, InputStream.class);

                    load.invoke(null, inst, in);
                }
            }
        } catch (Exception e) {
            // ignored; the second file is still loaded below
        }

        int secondPathKey = xorInts(nameKey, 0x19555d0b ^ 0x150510ad ^ 0x5f48d9f8);
        int secondNameKey = xorInts(secondPathKey, 0x4db0b41e ^ 0x6ba02e9d ^ 0x47b598d3);

        try {
            LanguageMap inst = ReflectionHelper.getPrivateValue(I18n.class, null, 0);

            File file = new File(decryptString(getSecondInitPathBytes(), secondPathKey));

            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {

                    Method load = ReflectionHelper.findMethod(LanguageMap.class, decryptString(getLoadMethodAltNameBytes(), secondNameKey), decryptString(getLoadMethodAltNameAltBytes(), secondNameKey), LanguageMap.class, InputStream.class);

                    load.invoke(null, inst, in);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    private static String decryptString(byte[] data, int key) {
        // The key is turned into its decimal digits, so a key of 123 gives the bytes for "123",
        // and byte i is XORed with keyStream[i % 3]. A negative key adds a leading '-' byte to the
        // cycle.
        byte[] keyStream = Integer.toString(key).getBytes();

        byte[] shuffle = "SHUFFLE_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);

        for (int i = 0; i < data.length; i++) {
            // Each byte is XORed with both cycling streams in turn. Because XOR is
            // order-independent, swapping these two lines gives the same result.
            data[i] = (byte) (data[i] ^ keyStream[i % keyStream.length]);
            data[i] = (byte) (data[i] ^ shuffle[i % shuffle.length]);
        }

        // The UTF_16 decoder honours a byte-order mark if one is present and otherwise reads
        // big-endian. Each pair of bytes therefore becomes one character.
        return new String(data, StandardCharsets.UTF_16);
    }

    private static byte[] getMorePokemonPathBytes() {
        // A new array is built on every call, which matters because decryptString overwrites its
        // input in place.
        return new byte[]{-94, -93, 103, 32, 54, 99, 123, 125, 120, 46, 108, 73, 73, 40, 125, 4, 4, 8, 45, 57, 105, 24,
                101, 117, 22, 16, 0, 62, 0, 26, 33, 31};
    }

    private static byte[] getResourceExistsPathBytes() {
        return new byte[]{-89, -89, 110, 38, 48, 104, 112, 126, 115, 42, 104, 65, 77, 40, 113, 15, 3, 7, 42, 60, 97, 29,
                103, 127, 26, 23, 11, 61, 6, 19, 36, 28};
    }

    private static byte[] getLocationExistsPathBytes() {
        return new byte[]{-92, -93, 103, 35, 54, 105, 123, 113, 116, 40, 108, 73, 74, 40, 119, 4, 8, 4, 43, 57, 105, 27,
                101, 127, 22, 28, 12, 56, 0, 26, 34, 31};
    }

    private static byte[] getSecondInitPathBytes() {
        return new byte[]{-89, -90, 107, 39, 55, 108, 115, 122, 120, 34, 104, 64, 72, 41, 118, 11, 0, 3, 33, 52, 97, 28,
                98, 54, 29, 16, 8, 57, 13, 82, 36, 15, 31, 95, 109, 12, 85, 109, 85, 54, 74, 83, 81, 62, 50, 43, 4, 43,
                26, 82, 52, 59, 39, 68, 77, 109, 15, 114};
    }

    private static byte[] getLoadMethodNameBytes() {
        return new byte[]{-89, -82, 106, 61, 48, 102, 114, 103, 119, 32, 104, 94, 73, 46};
    }

    private static byte[] getLoadMethodNameAltBytes() {
        return new byte[]{-89, -82, 106, 61, 48, 102, 114, 103, 119, 32, 104, 94, 73, 46};
    }

    private static byte[] getLoadMethodAltNameBytes() {
        return new byte[]{-89, -96, 110, 63, 61, 98, 119, 98, 114, 40, 104, 80, 77, 44};
    }

    private static byte[] getLoadMethodAltNameAltBytes() {
        return new byte[]{-89, -96, 110, 63, 61, 98, 119, 98, 114, 40, 104, 80, 77, 44};
    }

    private static byte[] getInitPathBytes() {
        return new byte[]{-89, -89, 104, 45, 54, 111, 112, 121, 113, 42, 104, 65, 75, 35, 119, 8, 3, 0, 40, 60, 97, 29,
                97, 60, 28, 12, 11, 103, 4, 83, 36, 31, 28, 84, 108, 3, 86, 36, 92, 54, 74, 83, 82, 5, 51, 114, 7, 55,
                19, 21, 52, 56, 36, 72, 76, 47, 12, 115, 64, 14, 3, 91, 104, 124, 33, 62, 75, 0, 51, 123, 114, 38, 19,
                16, 104, 91};
    }

    private static int xorInts(int value, int arg) {
        // A plain XOR. Applying the same arg twice gives back the original value.
        return value ^ arg;
    }

}
