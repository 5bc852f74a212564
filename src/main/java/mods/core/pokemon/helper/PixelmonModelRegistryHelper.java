/*
 * Builds Pixelmon model holders from the loaded Pokémon data. init walks the PokeMonData values in
 * PokeDataList.pokeMonDataMap, resolves each entry's name to an EnumSpecies key and an
 * EnumPokemonModel, wraps a PixelmonSmdFactory for that model in a PixelmonModelHolder and stores
 * it in the species map it was given. A second add overload can also file holders per form in a
 * map of maps, though init calls only the three-argument one. Branches are picked by passing an
 * int state to ControlFlowDecoder.decode and comparing the result with constants. That state
 * starts from the shared static randomSeed, and some paths overwrite randomSeed before they throw.
 */
package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.client.models.PixelmonModelHolder;
import com.pixelmonmod.pixelmon.client.models.PixelmonSmdFactory;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import mods.core.pokemon.PokeDataList;
import mods.core.pokemon.json.PokeMonData;

import unnamed.ControlFlowDecoder;

/**
 * Holds no per-instance data that the static methods read, so init and the add overloads work
 * without any instance being created; the constructor only sets instanceKey.
 */
public class PixelmonModelRegistryHelper {

    // Seed that drives the state machine checks in every method
    private static int randomSeed = 0;
    /**
     * Written only by the constructor, from randomSeed as it stands at that moment, so instances
     * built after randomSeed is reassigned get a different key.
     */
    private transient int instanceKey;

    static {
        int time = 0xd221644 ^ (0x554fef29 ^ Integer.parseInt("304374900"));
        // java.util.Random with a fixed seed returns the same first nextInt on every run, so
        // randomSeed starts at the same value each time the class loads, and every method's
        // starting state is fixed until some path reassigns it.
        randomSeed = 0x7642a993 ^ new Random(3883950815737517937L).nextInt();
    }

    /**
     * Declares IllegalAccessException because the default case of the dispatch switch throws it
     * when decode of the starting state matches none of the listed cases.
     */
    public PixelmonModelRegistryHelper() throws IllegalAccessException {
        // The starting state here is built from constants alone, not from randomSeed, so the
        // switch below takes the same case on every construction.
        int state = 0x57e4b6c2 ^ 0x1b9226d5;
        while (true) {
            // Cases that break fall through to the field assignment and the return below; the
            // switch is the only gate before instanceKey is set.
            switch (ControlFlowDecoder.decode(state)) {
                case 69598042:
                    {
                        int scratch = 0x105c256e ^ state;
                        break;
                    }
                case 756490237:
                    break;
                case 767945309:
                    continue;
                default:
                    throw new IllegalAccessException();
            }
            int pseudoRandom = 0x40bf43cc ^ (0xeb192c1 ^ Integer.parseInt("304374900"));
            // Mixes the current static seed into the instance, so the key depends on when the
            // object is built relative to any reassignment of randomSeed.
            instanceKey = 0x65646f59 ^ randomSeed;
            int leftover = 0x475c6971 ^ pseudoRandom;
            return;
        }
    }

    /**
     * Both maps are raw EnumMaps; init writes only to the first one, keyed by EnumSpecies with
     * PixelmonModelHolder values, and never reads or writes the second.
     */
    public static void init(EnumMap speciesPixelmonModelHolderEnumMap, EnumMap formPixelmonModelHolderEnumMap) {
        try {
            // Each call starts from randomSeed as it is now, so a path in another method that has
            // reassigned randomSeed changes which branches this call takes.
            int state = 0x12432011 ^ (0x4da150ba ^ randomSeed);
            body: {
                // The whole registration sits in the labelled block, so a failed decode check here
                // skips straight to the closing loop after the block instead of touching the map.
                if (ControlFlowDecoder.decode(state) == 244285847) {
                    state = 0x59a297a7 ^ state;
                    // Iterates the values of the shared data map directly, so entries are added in
                    // that map's iteration order and the map must not be modified while init runs.
                    Iterator iterator = PokeDataList.pokeMonDataMap.values().iterator();
                    if (ControlFlowDecoder.decode(state) == 71380437) {
                        state = 0x461a8e31 ^ state;
                        // hasNext is turned into 1 or 0 and compared with a value derived from
                        // state, so the loop exit depends on both the iterator and the current
                        // state.
                        while ((iterator.hasNext() ? 1 : 0) != (0x6d66e8b8 ^ state)) {
                            if (ControlFlowDecoder.decode(state) != 66523010) {
                                break body;
                            }
                            int next = 0x2864597f ^ state;
                            // The cast assumes every value in pokeMonDataMap is a PokeMonData; any
                            // other type raises ClassCastException, which the outer catch passes
                            // on unchanged.
                            PokeMonData pm = (PokeMonData) iterator.next();
                            if (ControlFlowDecoder.decode(next) == 95780211) {
                                state = 0x55430806 ^ next;
                                // Both valueOf calls need pm.name to match a constant name
                                // exactly, case included; a name missing from either enum raises
                                // IllegalArgumentException, and a null name raises
                                // NullPointerException, either ending init with earlier entries
                                // already stored. Two entries with the same name map to the same
                                // key, so the later one replaces the earlier holder.
                                add(EnumSpecies.valueOf(pm.name), new PixelmonSmdFactory(EnumPokemonModel.valueOf(pm.name)), speciesPixelmonModelHolderEnumMap);
                                if (ControlFlowDecoder.decode(state) == 259999652) {
                                    int check = 0x2773ef24 ^ state;
                                    if (ControlFlowDecoder.decode(check) == 183615337) {
                                        state = 0x5a54be5d ^ check;
                                        // Resets state to the loop-entry value before continuing,
                                        // so each iteration passes the same decode check at the
                                        // top of the loop.
                                        continue;
                                    }
                                    while (ControlFlowDecoder.decode(check) != 183615337
                                            || ControlFlowDecoder.decode(check) != (0x77b9ebd ^ check)) {}
                                    // Reached only after the wait loop above ends; randomSeed is
                                    // overwritten before the throw, so later calls to any method
                                    // here start from a different state.
                                    randomSeed = 0x29504abd ^ check;
                                    throw new IllegalAccessException("double");
                                }
                                break body;
                            }
                            while (true) {
                                if (ControlFlowDecoder.decode(next) == 95780211
                                        && ControlFlowDecoder.decode(next) == (0xaa97c16 ^ next)) {
                                    randomSeed = 0x496a9abf ^ next;
                                    if (ControlFlowDecoder.decode(next) == 85710412
                                            && ControlFlowDecoder.decode(next) == (0x83ae5e6 ^ next)) {
                                        randomSeed = 0x309f7a98 ^ next;
                                        throw new RuntimeException("double");
                                    }
                                }
                            }
                        }
                        // Runs once the iterator reports no more entries; the xor helper gives the
                        // state that decides between a normal return and the throwing path below.
                        int afterLoop = xor(state, 700239476);
                        if (ControlFlowDecoder.decode(afterLoop) == 90632177) {
                            int scratch = 0x78aba7e4 ^ afterLoop;
                            // Normal end of init: every entry the loop reached has been put into
                            // the species map.
                            return;
                        }
                        if (ControlFlowDecoder.decode(afterLoop) != 90632177) {
                            while (ControlFlowDecoder.decode(afterLoop) != 90632177
                                    || ControlFlowDecoder.decode(afterLoop) != (0x104fe744 ^ afterLoop)) {}
                            randomSeed = 0x7c925657 ^ afterLoop;
                            throw new IllegalAccessException("double");
                        }
                        state = 0x62f595b2 ^ afterLoop;
                    }
                }
            }
            // Entered when an early decode check fails; it spins unless all the nested checks
            // hold, in which case it reassigns randomSeed on each level and finally throws
            // IOException.
            while (true) {
                if (ControlFlowDecoder.decode(state) == 66523010
                        && ControlFlowDecoder.decode(state) == (0x4aa9419b ^ state)) {
                    randomSeed = 0x21feb256 ^ state;
                    if (ControlFlowDecoder.decode(state) == 259999652
                            && ControlFlowDecoder.decode(state) == (0x192ff34f ^ state)) {
                        randomSeed = 0x50f825f5 ^ state;
                        if (ControlFlowDecoder.decode(state) == 71380437
                                && ControlFlowDecoder.decode(state) == (0x565b08a2 ^ state)) {
                            randomSeed = 0x75c8ba14 ^ state;
                            if (ControlFlowDecoder.decode(state) == 244285847
                                    && ControlFlowDecoder.decode(state) == (0x1e714e29 ^ state)) {
                                randomSeed = 0x36321167 ^ state;
                                throw new IOException();
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable from the body, checked or not, leaves init as it was thrown, since
            // sneakyRethrow rethrows the same object without wrapping it.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Three-argument form used by init; it stores one holder per species and has no form handling.
     */
    private static void add(EnumSpecies key, PixelmonSmdFactory value, EnumMap map) {
        // Derives its own starting state from randomSeed with a different constant than init, so
        // its checks depend on the seed's value when init calls it.
        int state = 0xed43975 ^ (0x3d6a6981 ^ randomSeed);
        if (ControlFlowDecoder.decode(state) == 186477384) {
            state = 0x14966ff7 ^ state;
            // EnumMap.put replaces any holder already stored for this species, so the last call
            // for a key wins; a null key raises NullPointerException because EnumMap rejects null
            // keys.
            map.put(key, new PixelmonModelHolder(value));
            if (ControlFlowDecoder.decode(state) == 59259703) {
                int scratch = 0x75100aa6 ^ state;
                return;
            }
        }

        // Reached only when a decode check above fails; the put may already have happened, and the
        // loop either spins or reassigns randomSeed and throws.
        while (true) {
            if (ControlFlowDecoder.decode(state) == 186477384
                    && ControlFlowDecoder.decode(state) == (0x8527670 ^ state)) {
                randomSeed = 0x22d7a302 ^ state;
                if (ControlFlowDecoder.decode(state) == 59259703
                        && ControlFlowDecoder.decode(state) == (0x29d1b031 ^ state)) {
                    randomSeed = 0x1025aad1 ^ state;
                    if (ControlFlowDecoder.decode(state) == 102327290
                            && ControlFlowDecoder.decode(state) == (0xd5e0367 ^ state)) {
                        randomSeed = 0x7402fa1d ^ state;
                        throw new RuntimeException();
                    }
                }
            }
        }
    }

    /**
     * Five-argument form that files a holder under a species and form: NoForm goes only to the
     * species map, other forms go into an inner map from form to holder under the species key.
     */
    private static void add(EnumSpecies key, IEnumForm form, PixelmonSmdFactory value, EnumMap speciesPixelmonModelHolderEnumMap, EnumMap formPixelmonModelHolderEnumMap) {
        try {
            // Uses its own constant with randomSeed, so the path through this method is fixed by
            // the seed at call time just as in the other methods.
            int state = 0x2e2b28dc ^ (0x4ec4115a ^ randomSeed);
            body: {
                if (ControlFlowDecoder.decode(state) == 113932630) {
                    state = 0x11cb3f3d ^ state;
                    // Identity comparison with the NoForm constant; any other IEnumForm value,
                    // including other no-form-like enums, takes the per-form branch.
                    if (form != EnumNoForm.NoForm) {
                        dispatch: while (true) {
                            dispatchSwitch: switch (ControlFlowDecoder.decode(state)) {
                                case 40884752:
                                    state = 0x71df3330 ^ state;
                                case 403190736:
                                    formBranch: {
                                        if (ControlFlowDecoder.decode(state) == 145932572) {
                                            formLoop: while (true) {
                                                switch (ControlFlowDecoder.decode(state)) {
                                                    case 145932572:
                                                        state = 0xa1bfc1a ^ state;
                                                        break;
                                                    case 878727049:
                                                        continue;
                                                    case 2115280126:
                                                        break;
                                                    default:
                                                        break formBranch;
                                                }
                                                // containsKey is turned into 1 or 0 and compared
                                                // with a value derived from state; one outcome keeps
                                                // the existing inner map for the species, the other
                                                // creates a fresh one below.
                                                if ((formPixelmonModelHolderEnumMap.containsKey(key) ? 1 : 0) != (0x27dc4814 ^ state)) {
                                                    state = 0x2d875e7d ^ state;
                                                    if (ControlFlowDecoder.decode(state) != 68186416) {
                                                        if (ControlFlowDecoder.decode(state) == 68186416) {
                                                            state = 0x11894012 ^ state;
                                                        }
                                                        break formBranch;
                                                    }
                                                    while (true) {
                                                        switch (ControlFlowDecoder.decode(state)) {
                                                            case 68186416:
                                                                state = 0x48e0a860 ^ state;
                                                                break;
                                                            case 1289500213:
                                                                continue;
                                                            case 1538438661:
                                                                break;
                                                            default:
                                                                break dispatch;
                                                        }
                                                        break;
                                                    }
                                                } else {
                                                    if (ControlFlowDecoder.decode(state) != 221965434) {
                                                        break formBranch;
                                                    }
                                                    state = 0x1334028f ^ state;
                                                    // Putting a new HashMap replaces any inner map
                                                    // already stored for the species, dropping the forms
                                                    // filed in it, so this branch must only run when the
                                                    // key is absent.
                                                    formPixelmonModelHolderEnumMap.put(key, new HashMap());
                                                    if (ControlFlowDecoder.decode(state) != 109192292) {
                                                        break;
                                                    }
                                                    state = 0x7653f492 ^ state;
                                                }
                                                ((Map) formPixelmonModelHolderEnumMap.get(key)).put(form, new PixelmonModelHolder(value));
                                                if (ControlFlowDecoder.decode(state) == 21725834) {
                                                    state = 0x5c990fd5 ^ state;
                                                    // Compares the species map's containsKey result with
                                                    // a state-derived value to decide whether the
                                                    // species itself also gets a holder built from the
                                                    // same factory.
                                                    if ((speciesPixelmonModelHolderEnumMap.containsKey(key) ? 1 : 0) == (0x1e22b1dc ^ state)) {
                                                        if (ControlFlowDecoder.decode(state) == 174270136) {
                                                            state = 0xa5ff80f ^ state;
                                                            // Gives the species an entry in the species map as
                                                            // well, so a lookup by species alone finds a model
                                                            // even when it was registered through a form.
                                                            speciesPixelmonModelHolderEnumMap.put(key, new PixelmonModelHolder(value));
                                                            if (ControlFlowDecoder.decode(state) == 129149813) {
                                                                int scratch = 0x6d22a5a7 ^ state;
                                                                return;
                                                            }
                                                            break dispatchSwitch;
                                                        }
                                                        break formBranch;
                                                    }
                                                    while (true) {
                                                        switch (ControlFlowDecoder.decode(state)) {
                                                            case 174270136:
                                                                state = 0x19d09475 ^ state;
                                                                break;
                                                            case 1151444052:
                                                                break;
                                                            case 1825375498:
                                                                continue;
                                                            default:
                                                                break formLoop;
                                                        }
                                                        if (ControlFlowDecoder.decode(state) != 124978364) {
                                                            if (ControlFlowDecoder.decode(state) == 124978364) {
                                                                while (true) {
                                                                    switch (ControlFlowDecoder.decode(state)) {
                                                                        case 52805506:
                                                                            continue;
                                                                        case 124978364:
                                                                            state = 0x1c2073d2 ^ state;
                                                                            break;
                                                                        case 1761633020:
                                                                            break;
                                                                        default:
                                                                            while (ControlFlowDecoder.decode(state)
                                                                                    != 99064924
                                                                                    || ControlFlowDecoder.decode(state)
                                                                                    != (0x622b5a60 ^ state)) {}
                                                                            randomSeed = 0x744f1a68 ^ state;
                                                                            throw new RuntimeException("double");
                                                                    }
                                                                    break formBranch;
                                                                }
                                                            }
                                                            break dispatchSwitch;
                                                        }
                                                        int scratch = 0x7eadc9dd ^ state;
                                                        return;
                                                    }
                                                }
                                                break body;
                                            }
                                        } else if (ControlFlowDecoder.decode(state) == 145932572) {
                                            while (true) {
                                                switch (ControlFlowDecoder.decode(state)) {
                                                    case 145932572:
                                                        state = 0x3615e275 ^ state;
                                                        break;
                                                    case 953186084:
                                                        continue;
                                                    default:
                                                        break;
                                                }
                                                break formBranch;
                                            }
                                        }
                                        // Reached when the form branch breaks out early; like the
                                        // other closing loops it spins unless every nested check
                                        // holds, then reassigns randomSeed and throws.
                                        while (true) {
                                            if (ControlFlowDecoder.decode(state) == 187278207
                                                    && ControlFlowDecoder.decode(state) == (0x4b87149c ^ state)) {
                                                randomSeed = 0x40fb5a53 ^ state;
                                                if (ControlFlowDecoder.decode(state) == 109192292
                                                        && ControlFlowDecoder.decode(state) == (0x20d8da9e ^ state)) {
                                                    randomSeed = 0x1c75fd4a ^ state;
                                                    if (ControlFlowDecoder.decode(state) == 145932572
                                                            && ControlFlowDecoder.decode(state) == (0x2ffd7bd8 ^ state)) {
                                                        randomSeed = 0x2a8d6fd2 ^ state;
                                                        throw new IllegalAccessException("double");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    while (true) {
                                        if (ControlFlowDecoder.decode(state) == 221965434
                                                && ControlFlowDecoder.decode(state) == (0x202f305 ^ state)) {
                                            randomSeed = 0x6de23fe2 ^ state;
                                            if (ControlFlowDecoder.decode(state) == 68186416
                                                    && ControlFlowDecoder.decode(state) == (0xcec237 ^ state)) {
                                                randomSeed = 0x637c6718 ^ state;
                                                if (ControlFlowDecoder.decode(state) == 174270136
                                                        && ControlFlowDecoder.decode(state) == (0x70c560b8 ^ state)) {
                                                    randomSeed = 0x36bf0865 ^ state;
                                                    throw new IOException();
                                                }
                                            }
                                        }
                                    }
                                case 1554835571:
                                    continue;
                                default:
                                    break;
                            }
                            while (true) {
                                if (ControlFlowDecoder.decode(state) == 129149813
                                        && ControlFlowDecoder.decode(state) == (0x3932eb3b ^ state)) {
                                    randomSeed = 0x63051827 ^ state;
                                    if (ControlFlowDecoder.decode(state) == 124978364
                                            && ControlFlowDecoder.decode(state) == (0x28ed8f40 ^ state)) {
                                        randomSeed = 0xb550bc1 ^ state;
                                        throw new RuntimeException("double");
                                    }
                                }
                            }
                        }
                    } else {
                        // Even on the NoForm branch the state has to pass this check before the
                        // species map is written; otherwise control leaves the body block without
                        // storing anything.
                        if (ControlFlowDecoder.decode(state) != 40884752) {
                            break body;
                        }
                        state = 0x3a1398b7 ^ state;
                        // For NoForm only the species map is written, and the form map
                        // is left as it was.
                        speciesPixelmonModelHolderEnumMap.put(key, new PixelmonModelHolder(value));
                        if (ControlFlowDecoder.decode(state) == 95808274) {
                            while (true) {
                                switch (ControlFlowDecoder.decode(state)) {
                                    case 95808274:
                                        {
                                            int scratch = 0x1f54f3fd ^ state;
                                            return;
                                        }
                                    case 1839729847:
                                        return;
                                    case 1900276895:
                                        continue;
                                    default:
                                        break body;
                                }
                            }
                        }
                    }
                    // Shared exit for paths that finish the branch without returning: it waits on
                    // the decode check, then overwrites randomSeed and throws
                    // IllegalAccessException.
                    while (ControlFlowDecoder.decode(state) != 95808274
                            || ControlFlowDecoder.decode(state) != (0x38db0eb3 ^ state)) {}
                    randomSeed = 0x286cc86 ^ state;
                    throw new IllegalAccessException("double");
                }
            }
            // Entered when the first decode check of the method fails, before either map is
            // touched.
            while (true) {
                if (ControlFlowDecoder.decode(state) == 113932630
                        && ControlFlowDecoder.decode(state) == (0x12f9f808 ^ state)) {
                    randomSeed = 0x8cdaee3 ^ state;
                    if (ControlFlowDecoder.decode(state) == 40884752
                            && ControlFlowDecoder.decode(state) == (0x70cf3b03 ^ state)) {
                        randomSeed = 0x3b29659b ^ state;
                        if (ControlFlowDecoder.decode(state) == 21725834
                                && ControlFlowDecoder.decode(state) == (0x2716f69c ^ state)) {
                            randomSeed = 0x7b16f74 ^ state;
                            throw new RuntimeException("double");
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Same pass-through as in init: the caught Throwable is rethrown as is, so callers can
            // see checked exceptions this method does not declare.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Works in place: the array passed in is overwritten with the XORed bytes, so callers must not
     * reuse it, and an empty array yields an empty string.
     */
    private static String decryptString(byte[] bytes, int key) {
        // The key is used through the bytes of its decimal text, so for key 12 the bytes of "12"
        // are cycled over the input, and a negative key adds the bytes of its minus sign.
        byte[] keyBytes = Integer.toString(key).getBytes();

        // A second byte sequence is cycled over the input independently of the first, so each byte
        // is XORed with one byte from each sequence at positions taken modulo their lengths.
        byte[] otherKeyBytes = "KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        int index = 0;
        while (true) {
            if (index >= bytes.length) break;
            // Index 5 with a two-byte key uses keyBytes[1], since 5 % 2 is 1; the two XORs
            // commute, so their order does not change the result.
            bytes[index] = (byte) (bytes[index] ^ keyBytes[index % keyBytes.length]);

            bytes[index] = (byte) (bytes[index] ^ otherKeyBytes[index % otherKeyBytes.length]);
            index++;
        }
        // The combined bytes are read as UTF-16, which looks for a byte-order mark and otherwise
        // reads big-endian pairs, so an odd-length array leaves a trailing byte that decodes to a
        // replacement character.
        return new String(bytes, StandardCharsets.UTF_16);
    }

    /**
     * Plain bitwise XOR; applying it twice with the same key returns the original value, which is
     * how state values are stepped between checks.
     */
    private static int xor(int value, int key) {
        return value ^ key;
    }

    /**
     * The return type lets callers write throw sneakyRethrow(t), so the compiler treats the call
     * site as always throwing even though the method itself does the throwing.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The cast to the type parameter is unchecked and erased at run time, so a checked
        // exception leaves methods that do not declare it, with its type and stack trace intact.
        throw (T) t;
    }
}
