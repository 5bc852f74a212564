/*
 * Derives a texture location from a ResourceLocation: the text from location.func_110623_a() is
 * cut before the last occurrence of a state-derived character, a decoded infix and the caller's
 * suffix are appended, and the result goes to ResourcesLoaderHelper2.getTextureFor. An int state
 * seeded from the static cipherKey guards each step and also supplies the character, the substring
 * start and the infix decryption seed. Failed guards fall into loops that spin, or rewrite
 * cipherKey and throw, and every exception reaches the caller through sneakyThrow.
 */
package mods.core.pokemon.helper;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import mods.core.pokemon.helper.ResourcesLoaderHelper.ResourcesLoaderHelper2;

import net.minecraft.util.ResourceLocation;

import unnamed.ControlFlowDecoder;

public class ValveStudioModelHelper {

    private static int cipherKey = 0;
    private transient int cipherState;

    // Each step is gated on ControlFlowDecoder; only the expected state sequence reaches a return.
    public static ResourceLocation getResource(String suffix, ResourceLocation location) {
        try {
            int nextState = 0x44fc1b2 ^ (0x21f6aee7 ^ cipherKey);
            if (ControlFlowDecoder.decode(nextState) == 225656031) {
                nextState = 0x2970f6d1 ^ nextState;
                String path = location.func_110623_a();
                if (ControlFlowDecoder.decode(nextState) == 45975588) {
                    nextState = 0x60b77a70 ^ nextState;
                    // The state is narrowed to byte and widened back to int, so only its low eight
                    // bits choose the character; a state ending in 0x41 yields 65, while a low
                    // byte of 0x80 or above becomes negative and lastIndexOf returns -1.
                    int lastIndexOf = path.lastIndexOf((byte) (0x33499f49 ^ nextState));
                    if (ControlFlowDecoder.decode(nextState) == 56530844) {
                        int state = 0x56a0b3f3 ^ nextState;
                        // If the character was absent, lastIndexOf is -1 and substring throws
                        // StringIndexOutOfBoundsException; a start index above lastIndexOf throws
                        // the same way, and the catch rethrows either to the caller.
                        String dir = path.substring((byte) (0x65e92c95 ^ state), lastIndexOf);
                        if (ControlFlowDecoder.decode(state) != 91464585) {
                            // Spins until both tests hold, then rewrites the shared cipherKey,
                            // which shifts the starting state of every later call, and throws.
                            while (ControlFlowDecoder.decode(state) != 91464585
                                    || ControlFlowDecoder.decode(state) != (0x7886b193 ^ state)) {}
                            cipherKey = 0x3f79e95f ^ state;
                            throw new RuntimeException("double");
                        }
                        nextState = 0x1feb5777 ^ state;
                        // infixBytes returns a fresh array that decryptString overwrites in place;
                        // the seed is the state just advanced, so the infix decodes from that
                        // value only.
                        String name = dir + decryptString(infixBytes(), nextState) + suffix;
                        if (ControlFlowDecoder.decode(nextState) == 207923719) {
                            int finalState = 0x2fd28174 ^ nextState;
                            return ResourcesLoaderHelper2.getTextureFor(name);
                        }
                    }
                }
            }
            // Reached when any guard above fails; the only exit is the innermost throw, so the
            // loop spins unless the whole chain of decode tests holds, each level rewriting
            // cipherKey.
            while (true) {
                if (ControlFlowDecoder.decode(nextState) == 56530844
                        && ControlFlowDecoder.decode(nextState) == (0x543bcfca ^ nextState)) {
                    cipherKey = 0x5cad6cd6 ^ nextState;
                    if (ControlFlowDecoder.decode(nextState) == 225656031
                            && ControlFlowDecoder.decode(nextState) == (0x1ee6c025 ^ nextState)) {
                        cipherKey = 0x793e03ed ^ nextState;
                        if (ControlFlowDecoder.decode(nextState) == 105164882
                                && ControlFlowDecoder.decode(nextState) == (0x17b5d999 ^ nextState)) {
                            cipherKey = 0x77d14efc ^ nextState;
                            if (ControlFlowDecoder.decode(nextState) == 207923719
                                    && ControlFlowDecoder.decode(nextState) == (0x6c8a519a ^ nextState)) {
                                cipherKey = 0x651effa ^ nextState;
                                if (ControlFlowDecoder.decode(nextState) == 45975588
                                        && ControlFlowDecoder.decode(nextState) == (0x69bf6476 ^ nextState)) {
                                    cipherKey = 0x1c642c92 ^ nextState;
                                    throw new IllegalAccessException();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // The cast inside sneakyThrow is erased, so checked exceptions such as the
            // IllegalAccessException above pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }


    static {
        int initialState = 0x1a9d9baa ^ (0x7c8ff99d ^ Integer.parseInt("1141469023"));
        // A fixed Random seed gives the same first nextInt on every run, so cipherKey starts from
        // the same value each time the class loads.
        cipherKey = 0xef54e667 ^ new Random(-2866810830054358058L).nextInt();
    }

    /**
     * Only cipherState is assigned, and it captures the static cipherKey as it stands when the
     * instance is created.
     */
    public ValveStudioModelHelper() {
        int nextState = 0x3b42f7b5 ^ 0x531fa6e5;
        int state = 0x5cf569fa ^ nextState;
        int i = 0x283dce1f ^ (0x589c99ea ^ Integer.parseInt("1141469023"));
        cipherState = 0x4a0f989e ^ cipherKey;
        int finalState = 0x465b4d2e ^ i;
    }


    // XORs the data in place with the digits of the seed and a fixed key, then reads it as UTF-16.
    private static String decryptString(byte[] data, int seed) {

        // The salt is the seed's decimal text, with '-' for negative seeds; for seed 507 the salt
        // is '5', '0', '7', so data[3] reuses salt[0].
        byte[] salt = Integer.toString(seed).getBytes();

        byte[] key = new byte[]{0x4a, 0x29, 0x0a, 0x61, 0x49, 0x25, 0x11, 0x4e,
                0x3f, 0x16, 0x07, 0x7e, 0x51, 0x3a, 0x77, 0x7f,
                0x6a, 0x17, 0x2d, 0x05, 0x1e, 0x2f, 0x72, 0x5a,
                0x08};

        for (int i = 0; i < data.length; i++) {
            data[i] ^= salt[i % salt.length];
            data[i] ^= key[i % key.length];
        }

        // The UTF-16 charset reads big-endian unless a byte-order mark says otherwise, so every
        // two bytes form one char.
        return new String(data, StandardCharsets.UTF_16);
    }

    private static byte[] infixBytes() {
        return new byte[]{-122, -26, 62, 120};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
