/*
 * Resolves a ResourceLocation to a URL by filling a format string, rebuilt from a byte table, with
 * rs.func_110624_b() and rs.func_110623_a() and looking it up as a classpath resource relative to
 * RCFileHelper. When that lookup is null and a namespace check passes, a File path built the same
 * way becomes the URL instead. Each step is guarded by an int state that starts from the static
 * cipherKey and is advanced by XOR, and the state also seeds decryptString, so each decoded string
 * depends on the state reached at that point. Failed guards end in loops that spin, or that
 * rewrite cipherKey and throw, which shifts the starting state of later calls.
 */
package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.util.helpers.RCFileHelper;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import net.minecraft.util.ResourceLocation;

import unnamed.ControlFlowDecoder;

public class RCFileHelperHelper {

    private transient int cipherState;
    private static int cipherKey = 0;

    // Each step is gated on ControlFlowDecoder; only the expected state sequence reaches a return.
    public static URL resource(ResourceLocation rs) throws URISyntaxException, IOException {
        try {
            // The starting state is cipherKey XORed with two constants, so any write to cipherKey
            // later in this class changes every state and decryption seed of the next call.
            int nextState = 0x264e0b71 ^ (0x30421a67 ^ cipherKey);
            resolve:
            {
                if (ControlFlowDecoder.decode(nextState) == 190902671) {
                    nextState = 0x2e518d0a ^ nextState;
                    // nextState here is also the decryption seed, so the format string decodes
                    // from the state produced by the guard above; Class.getResource returns null
                    // when no classpath entry matches, and that null selects the file branch
                    // below.
                    URL toResult = RCFileHelper.class.getResource(String.format(decryptString(resourceFormatBytes(), nextState), rs.func_110624_b(), rs.func_110623_a()));
                    located:
                    {
                        if (ControlFlowDecoder.decode(nextState) == 216047901) {
                            nextState = 0x36433bd1 ^ nextState;
                            // A classpath hit runs the state switch: case 27416927 continues with
                            // an unchanged state and so spins, and any unlisted value leaves
                            // through break located to the spin-and-throw tail.
                            if (toResult != null) {
                                while (true) {
                                    switch (ControlFlowDecoder.decode(nextState)) {
                                        case 27416927:
                                            continue;
                                        case 167468309:
                                            nextState = 0x4f951370 ^ nextState;
                                            break;
                                        case 1418658114:
                                            break;
                                        default:
                                            break located;
                                    }
                                    // Returning requires the advanced state to decode to
                                    // 264922931; any other value jumps to the nested loop at the
                                    // end of the method.
                                    if (ControlFlowDecoder.decode(nextState) != 264922931) {
                                        if (ControlFlowDecoder.decode(nextState) == 264922931) {
                                            nextState = xorInts(nextState, 1701272605);
                                        }
                                        break resolve;
                                    }
                                    int finalState = 0x3612bede ^ nextState;
                                    return toResult;
                                }
                            }
                            // Reached only when the classpath lookup returned null.
                            if (ControlFlowDecoder.decode(nextState) != 167468309) {
                                break resolve;
                            }
                            int fallbackState = 0xf912d4 ^ nextState;
                            if ((rs.func_110624_b().equals(decryptString(expectedNamespaceBytes(), fallbackState))
                                    ? 1 : 0) != (0x5f047e0f ^ fallbackState)) {
                                if (ControlFlowDecoder.decode(fallbackState) == 135850809) {
                                    fallbackState = 0x234b9a2 ^ fallbackState;
                                    // File.toURL builds a file: URL from the formatted path
                                    // without checking that the file exists, so a missing file
                                    // still yields a non-null URL.
                                    toResult = new File(String.format(decryptString(fileFormatBytes(), fallbackState), rs.func_110624_b(), rs.func_110623_a())).toURL();
                                    if (ControlFlowDecoder.decode(fallbackState) == 76472303) {
                                        int finalState = 0x76adcc6f ^ (0xde7cab7 ^ fallbackState);
                                        return toResult;
                                    }
                                }
                                // Reached when a guard in the file branch fails; the only exit is
                                // the throw, so the loop spins unless both nested conditions hold,
                                // and then cipherKey is rewritten before the exception.
                                while (true) {
                                    if (ControlFlowDecoder.decode(fallbackState) == 135850809
                                            && ControlFlowDecoder.decode(fallbackState) == (0x896cd9 ^ fallbackState)) {
                                        cipherKey = 0x1a87d0ed ^ fallbackState;
                                        if (ControlFlowDecoder.decode(fallbackState) == 76472303
                                                && ControlFlowDecoder.decode(fallbackState) == (0xcc2a28b ^ fallbackState)) {
                                            cipherKey = 0x29d3ab7b ^ fallbackState;
                                            throw new IOException("double");
                                        }
                                    }
                                }
                            }
                            nextState = 0x3aa8423f ^ fallbackState;
                            if (ControlFlowDecoder.decode(nextState) != 83743025) {
                                if (ControlFlowDecoder.decode(nextState) == 83743025) {
                                    nextState = 0x10a31f86 ^ nextState;
                                }
                                break resolve;
                            }
                            int finalState = 0x43d6fd45 ^ nextState;
                            return toResult;
                        }
                    }
                    // Spins until both decode tests hold, then rewrites the shared cipherKey and
                    // throws IOException, so a later call starts from a different state.
                    while (ControlFlowDecoder.decode(nextState) != 216047901
                            || ControlFlowDecoder.decode(nextState) != (0xc3c945b ^ nextState)) {}
                    cipherKey = 0x51596ad3 ^ nextState;
                    throw new IOException("double");
                }
            }
            // Reached on any break resolve; each nested level that matches rewrites cipherKey, and
            // only the innermost one throws, so otherwise the loop never ends.
            while (true) {
                if (ControlFlowDecoder.decode(nextState) == 264922931
                        && ControlFlowDecoder.decode(nextState) == (0x529303ec ^ nextState)) {
                    cipherKey = 0x387e00a ^ nextState;
                    if (ControlFlowDecoder.decode(nextState) == 167468309
                            && ControlFlowDecoder.decode(nextState) == (0x37ab8ddc ^ nextState)) {
                        cipherKey = 0x2dd0f57 ^ nextState;
                        if (ControlFlowDecoder.decode(nextState) == 190902671
                                && ControlFlowDecoder.decode(nextState) == (0x27290bf6 ^ nextState)) {
                            cipherKey = 0x51863d2a ^ nextState;
                            if (ControlFlowDecoder.decode(nextState) == 83743025
                                    && ControlFlowDecoder.decode(nextState) == (0x4f54da82 ^ nextState)) {
                                cipherKey = 0x141fc7df ^ nextState;
                                throw new IllegalAccessException();
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and passing it to sneakyThrow lets the checked IOException and
            // IllegalAccessException above reach the caller as the same objects.
            throw sneakyThrow(thrown);
        }
    }


    static {
        int initialState = 0x482c3837 ^ (0x1b87880f ^ Integer.parseInt("1469158832"));
        // java.util.Random with a fixed seed returns the same first nextInt on every run, so
        // cipherKey starts from the same value each time the class loads.
        cipherKey = 0x9b7f9127 ^ new Random(-4402495480439005522L).nextInt();
    }

    /**
     * Sets the per-instance cipherState from the static cipherKey current at construction, then
     * makes one pass through a state switch: two cases return, case 251155553 continues on an
     * unchanged state, and any other decoded value throws RuntimeException.
     */
    public RCFileHelperHelper() {
        int nextStatex = 0x3c9958f ^ 0x2050095c;
        xorInts(nextStatex, 1439330896);
        int nextState = 0x6ac61836 ^ (0x4b046305 ^ Integer.parseInt("1469158832"));
        cipherState = 0x146ce196 ^ cipherKey;

        while (true) {
            switch (ControlFlowDecoder.decode(nextState)) {
                case 88270926: {
                    int finalState = 0x5acbe3b9 ^ nextState;
                    break;
                }

                case 251155553:
                    continue;

                case 1512015813:
                    break;

                default:
                    throw new RuntimeException();
            }
            return;
        }
    }

    /**
     * Each byte-table helper builds a new array per call, which matters because decryptString
     * overwrites its input in place.
     */
    private static byte[] fileFormatBytes() {
        return new byte[]{-105, -13, 42, 68, 0, 28, 126, 68, 70, 112, 54, 90, 116, 113, 47, 67, 86, 32, 13, 91, 83, 97,
                7, 88, 19, 124, 21, 50, 46, 101, 111, 69};
    }

    private static byte[] resourceFormatBytes() {
        return new byte[]{-105, -15, 43, 30, 4, 23, 120, 69, 69, 109, 54, 72, 117, 112, 43, 92, 80, 107, 14, 12, 83, 63,
                6, 85, 23, 37, 19, 111};
    }

    private static byte[] expectedNamespaceBytes() {
        return new byte[]{-105, -13, 37, 92, 5, 19, 112, 69, 70, 124, 54, 95, 123, 107, 42, 78, 88, 32, 13, 67, 83, 33,
                8, 20};
    }


    private static int xorInts(int value, int key) {
        return value ^ key;
    }

    // XORs the data in place with the digits of the seed and a fixed key, then reads it as UTF-16.
    private static String decryptString(byte[] data, int seed) {

        // The salt is the seed's decimal text in the default charset, with a leading '-' for
        // negative seeds; for seed -42 the salt is '-', '4', '2', so data[3] is XORed with salt[0]
        // again.
        byte[] salt = Integer.toString(seed).getBytes();

        byte[] key = new byte[]{0x58, 0x39, 0x1c, 0x05, 0x34, 0x4e,
                0x49, 0x0e, 0x75, 0x2c, 0x07, 0x1a, 0x42, 0x30,
                0x1b, 0x17, 0x61, 0x7c, 0x3e, 0x1b, 0x62, 0x7b,
                0x31, 0x4e, 0x27, 0x38, 0x22, 0x24, 0x1d, 0x73,
                0x5e, 0x03, 0x39, 0x1c, 0x2c, 0x2a, 0x47, 0x2c,
                0x0b, 0x0a, 0x16, 0x0a, 0x77, 0x27, 0x1f, 0x27,
                0x59, 0x0a, 0x20, 0x5d, 0x41, 0x1f, 0x23, 0x6c,
                0x70, 0x2b, 0x11, 0x5f, 0x6d, 0x1d, 0x3a, 0x27,
                0x56, 0x48, 0x5b, 0x72, 0x23, 0x05, 0x5c, 0x52,
                0x1c, 0x28, 0x04, 0x3b, 0x2e};

        // Salt and key are cycled independently by index modulo their own lengths; applying the
        // same two XORs again with the same seed restores the input.
        for (int i = 0; i < data.length; i++) {
            data[i] ^= salt[i % salt.length];
            data[i] ^= key[i % key.length];
        }

        // The UTF-16 charset honours a leading byte-order mark and otherwise reads big-endian, so
        // each pair of bytes forms one char.
        return new String(data, StandardCharsets.UTF_16);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original object is thrown as is; the
        // RuntimeException return type is never produced and lets callers put throw before the
        // call.
        throw (T) thrown;
    }
}
