/*
 * Resolves a texture ResourceLocation for a given path by picking one of several namespaces, each
 * decrypted at runtime from a byte array. getTextureFor first builds a default location. It then
 * queries MPResourceLoader's func_110589_b under a second namespace and may swap in a third. Next
 * it checks PokeDataList.zipfileslist and, depending on that result, walks every container in
 * ClientProxy.containerMap and may replace the result with yet another namespace. A running int
 * key threads through all of this: each step compares ControlFlowDecoder.decode(key) with a
 * constant, then XORs the key, and the same key seeds decryptString. The static field state
 * supplies the starting key and is rewritten before each throwing branch.
 */
package mods.core.pokemon.helper.ResourcesLoaderHelper;

import MorePokemon.mod.client.resources.pack.ContainerResourcePack;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Random;

import mods.core.pokemon.ClientProxy;
import mods.core.pokemon.MPResourceLoader;
import mods.core.pokemon.PokeDataList;

import net.minecraft.util.ResourceLocation;

import unnamed.ControlFlowDecoder;

public class ResourcesLoaderHelper2
{
    /**
     * Shared by the static initializer, the constructor and getTextureFor. getTextureFor derives
     * its starting key from it, and every throwing branch overwrites it first. After such a throw,
     * the next call starts from a different key.
     */
    private static int state = 0;

    static
    {
        int code = 0x74d7ed1 ^ (0x453e3d8d ^ Integer.parseInt("1596330188"));
        // java.util.Random with a fixed seed returns the same first nextInt on every run, so state
        // starts at the same value each time the class loads.
        state = 0xff36d690 ^ new Random(2798335470559147715L).nextInt();
    }

    /**
     * Set only by the constructor, from the value state has at that moment.
     */
    private transient int seed;

    public ResourcesLoaderHelper2()
    {
        int seed2 = 0x6f4ad2bf ^ 0xfcf96ec;
        int seed1 = 0x50990169 ^ seed2;
        int mixSeed = 0x2c89b38f ^ (0x43b3e679 ^ Integer.parseInt("1596330188"));
        // Reads state as it stands now, so an instance built after a failed getTextureFor call
        // gets a different seed than one built before it.
        this.seed = 0x4ea0e3a9 ^ state;
        xor(mixSeed, 580104631);
    }

    // Every step is gated on the decoded key; an unexpected key ends in a branch that spins or throws.
    public static ResourceLocation getTextureFor(String path)
    {
        try
        {
            // The starting key depends only on state. With an unchanged state, every call begins
            // with the same key and follows the same gates.
            int key = 0xe7e4dd9 ^ (0x5911cd43 ^ state);
            entryGuard:
            {
                // The first gate. Only when decode returns this constant does the method build any
                // location; otherwise control drops to the spin-and-throw block at the bottom of
                // entryGuard.
                if (ControlFlowDecoder.decode(key) == 125865625)
                {
                    // From here the key is XORed after every passed gate. Each later comparison
                    // expects the key produced by exactly this chain of XORs, so changing any
                    // constant shifts every later gate and every decrypted namespace.
                    key = 0x5e5e1db6 ^ key;
                    // The default result. The namespace comes from decrypting the base array with
                    // the current key as seed, and it stays the answer unless a later branch
                    // reassigns baseRL.
                    ResourceLocation baseRL = new ResourceLocation(decryptString(getBaseKeyBytes(), key), path);
                    baseGuard:
                    {
                        // A failed second gate leaves baseGuard and reaches the loop after it,
                        // which throws RuntimeException only when its nested tests all match and
                        // otherwise keeps looping.
                        if (ControlFlowDecoder.decode(key) == 27792580)
                        {
                            key = 0x285a7858 ^ key;
                            accessTrap:
                            {
                                hangTrap:
                                {
                                    ioTrap:
                                    {
                                        runtimeTrap:
                                        {
                                            ioLoopTrap:
                                            {
                                                // The boolean from func_110589_b becomes 0 or 1 and
                                                // is compared with an int derived from the key.
                                                // Which lookup outcome keeps baseRL and which
                                                // replaces it therefore depends on the key, not only
                                                // on the loader's answer.
                                                if ((new MPResourceLoader().func_110589_b(new ResourceLocation(decryptString(getMainKeyBytes(), key), path)) ? 1 : 0) == (0x4ba9a237 ^ key))
                                                {
                                                    while (true)
                                                    {
                                                        // This branch leaves baseRL unchanged. Passing
                                                        // through case 43573731 and then 53992689 XORs the
                                                        // key twice and falls out of both loops to
                                                        // zipLookup; any other case leaves through a trap
                                                        // label.
                                                        switch (ControlFlowDecoder.decode(key))
                                                        {
                                                            case 43573731:
                                                                key = 0x3eefa733 ^ key;
                                                                break;
                                                            case 973257095:
                                                                // continue re-runs the switch with the same key,
                                                                // since nothing between here and the switch changes
                                                                // it.
                                                                continue;
                                                            case 1262073965:
                                                                break;
                                                            default:
                                                                break accessTrap;
                                                        }
                                                        // Only the 53992689 value reaches the inner loop;
                                                        // any other value leaves through hangTrap.
                                                        if (ControlFlowDecoder.decode(key) != 53992689)
                                                        {
                                                            if (ControlFlowDecoder.decode(key) == 53992689)
                                                            {
                                                                key = 0x5dfd65f4 ^ key;
                                                            }
                                                            break hangTrap;
                                                        }
                                                        while (true)
                                                        {
                                                            switch (ControlFlowDecoder.decode(key))
                                                            {
                                                                case 53992689:
                                                                    key = 0x5c8905c9 ^ key;
                                                                    break;
                                                                case 250160689:
                                                                    continue;
                                                                case 1214385147:
                                                                    break;
                                                                default:
                                                                    break runtimeTrap;
                                                            }
                                                            break;
                                                        }
                                                        break;
                                                    }
                                                }
                                                else
                                                {
                                                    // The other outcome of the loader comparison. With
                                                    // the expected key it rebuilds baseRL under the
                                                    // namespace decrypted from the alt array, then XORs
                                                    // the key once more before zipLookup.
                                                    if (ControlFlowDecoder.decode(key) != 43573731)
                                                    {
                                                        break ioLoopTrap;
                                                    }
                                                    key = 0x6eeae2d1 ^ key;
                                                    // The alt array is decrypted with the key after the
                                                    // XOR on the previous line, not the one used for the
                                                    // loader query.
                                                    baseRL = new ResourceLocation(decryptString(getAltKeyBytes(), key), path);
                                                    if (ControlFlowDecoder.decode(key) != 137521406)
                                                    {
                                                        break ioTrap;
                                                    }
                                                    key = 0xc8c402b ^ key;
                                                }
                                                zipLookup:
                                                {
                                                    // The lookup string is the decrypted zip prefix
                                                    // joined directly to path, with no separator added.
                                                    // As with the loader check, the 0/1 result of
                                                    // contains is compared with a key-derived int. One
                                                    // outcome scans the containers; the other goes to
                                                    // zipCheck, which returns baseRL as it stands.
                                                    if ((PokeDataList.zipfileslist.contains(decryptString(getZipKeyBytes(), key) + path) ? 1 : 0) != (0x29cf00cd ^ key))
                                                    {
                                                        if (ControlFlowDecoder.decode(key) == 16857154)
                                                        {
                                                            key = 0x132fa589 ^ key;
                                                            // Only the values of containerMap are walked; their
                                                            // order is whatever that map's iterator yields.
                                                            Iterator iterator = ClientProxy.containerMap.values().iterator();
                                                            if (ControlFlowDecoder.decode(key) == 34831059)
                                                            {
                                                                // The loop condition compares hasNext as 0 or 1 with
                                                                // a value derived from the key, and the update step
                                                                // XORs the key after each pass. The key must change
                                                                // in step with the iteration, or the expected
                                                                // hasNext value would not match.
                                                                for (key = 0x13cc8379 ^ key; (iterator.hasNext() ? 1 : 0) != (0x292c263d ^ key); key = xor(key, 1980159350))
                                                                {
                                                                    if (ControlFlowDecoder.decode(key) != 264610618)
                                                                    {
                                                                        break baseGuard;
                                                                    }
                                                                    key = 0x8063602 ^ key;
                                                                    // An element that is not a
                                                                    // ContainerResourcePack.Container throws
                                                                    // ClassCastException here, which reaches the catch
                                                                    // at the end of the method.
                                                                    ContainerResourcePack.Container container = (ContainerResourcePack.Container) iterator.next();
                                                                    if (ControlFlowDecoder.decode(key) != 4283984)
                                                                    {
                                                                        break ioTrap;
                                                                    }
                                                                    key = 0x2e64cca ^ key;
                                                                    // Each container gets a fresh ContainerResourcePack
                                                                    // wrapper, queried with a location under the
                                                                    // namespace decrypted from the container array. Its
                                                                    // 0/1 answer is compared with a key-derived int to
                                                                    // pick between the two arms below.
                                                                    if ((new ContainerResourcePack(container).func_110589_b(new ResourceLocation(decryptString(getContainerKeyBytes(), key), path)) ? 1 : 0) != (0x23cc5cf5 ^ key))
                                                                    {
                                                                        if (ControlFlowDecoder.decode(key) != 89905110)
                                                                        {
                                                                            break ioLoopTrap;
                                                                        }
                                                                        key = 0x6e4a80cb ^ key;
                                                                        // The loop does not stop on a matching container. If
                                                                        // several match, baseRL is rebuilt on each match,
                                                                        // and the last assignment before the iterator runs
                                                                        // out is what gets returned.
                                                                        baseRL = new ResourceLocation(decryptString(getShortKeyBytes(), key), path);
                                                                        if (ControlFlowDecoder.decode(key) != 104138558)
                                                                        {
                                                                            break hangTrap;
                                                                        }
                                                                        key = 0x12ac2f75 ^ key;
                                                                    }
                                                                    else
                                                                    {
                                                                        // The non-matching arm changes the key by two XORs
                                                                        // instead of rebuilding baseRL. Both arms must leave
                                                                        // a key that decodes to 140732491 for the gate below
                                                                        // the if-else to let the loop continue.
                                                                        key = xor(key, 1278746492);
                                                                        if (ControlFlowDecoder.decode(key) != 149499181)
                                                                        {
                                                                            if (ControlFlowDecoder.decode(key) == 149499181)
                                                                            {
                                                                                key = xor(key, 1196368761);
                                                                                break hangTrap;
                                                                            }
                                                                            break zipLookup;
                                                                        }
                                                                        key = xor(key, 819900610);
                                                                    }
                                                                    if (ControlFlowDecoder.decode(key) != 140732491)
                                                                    {
                                                                        break ioLoopTrap;
                                                                    }
                                                                }
                                                                // Reached once the iterator reports no more
                                                                // containers in the way the key expects. With case
                                                                // 264610618 the key is XORed once, and if it then
                                                                // decodes to 88244940 the scanned result is
                                                                // returned.
                                                                while (true)
                                                                {
                                                                    switch (ControlFlowDecoder.decode(key))
                                                                    {
                                                                        case 264610618:
                                                                            key = 0x3a170431 ^ key;
                                                                            break;
                                                                        case 1160941668:
                                                                            break;
                                                                        case 1308340298:
                                                                            continue;
                                                                        default:
                                                                            break hangTrap;
                                                                    }
                                                                    if (ControlFlowDecoder.decode(key) != 88244940)
                                                                    {
                                                                        if (ControlFlowDecoder.decode(key) == 88244940)
                                                                        {
                                                                            key = xor(key, 998261500);
                                                                            break hangTrap;
                                                                        }
                                                                        break ioLoopTrap;
                                                                    }
                                                                    int finalKey = 0x146bacde ^ key;
                                                                    // Returns whatever baseRL holds after the container
                                                                    // scan: the default, alt or short namespace
                                                                    // location, depending on the branches taken.
                                                                    return baseRL;
                                                                }
                                                            }
                                                            break runtimeTrap;
                                                        }
                                                        break ioTrap;
                                                    }
                                                    // Taken when the zip-list check selects no container
                                                    // scan. Case 16857154 XORs the key, and a decode of
                                                    // 219988221 then reaches the return of the current
                                                    // baseRL.
                                                    zipCheck:
                                                    while (true)
                                                    {
                                                        switch (ControlFlowDecoder.decode(key))
                                                        {
                                                            case 16857154:
                                                                key = 0xe03daa1 ^ key;
                                                                break;
                                                            case 631020895:
                                                                continue;
                                                            case 653502108:
                                                                break;
                                                            default:
                                                                break zipCheck;
                                                        }
                                                        if (ControlFlowDecoder.decode(key) != 219988221)
                                                        {
                                                            if (ControlFlowDecoder.decode(key) == 219988221)
                                                            {
                                                                while (true)
                                                                {
                                                                    switch (ControlFlowDecoder.decode(key))
                                                                    {
                                                                        case 219988221:
                                                                            key = 0xf77ba9c ^ key;
                                                                            break;
                                                                        case 426279838:
                                                                            continue;
                                                                        case 1277131560:
                                                                            break;
                                                                        default:
                                                                            break entryGuard;
                                                                    }
                                                                    break hangTrap;
                                                                }
                                                            }
                                                            break accessTrap;
                                                        }
                                                        xor(key, 547116222);
                                                        // The result of this xor call is discarded, so the
                                                        // key is unchanged when baseRL is returned.
                                                        return baseRL;
                                                    }
                                                }
                                                // Nothing in the empty loop body changes key, so
                                                // each pass repeats the same two decode calls on the
                                                // same value. The loop ends only when decode returns
                                                // 149499181 and that equals 0x43d10450 ^ key.
                                                while (ControlFlowDecoder.decode(key) != 149499181
                                                        || ControlFlowDecoder.decode(key) != (0x43d10450 ^ key)) {}
                                                state = 0x77a5371d ^ key;
                                                // state is rewritten before the throw, so the next
                                                // call's starting key differs from this one's.
                                                throw new IOException("double");
                                            }
                                            // Each nested level rewrites state and tests the key
                                            // again; only when all four tests pass does it throw
                                            // IOException, otherwise the outer while repeats with
                                            // the same key.
                                            while (true)
                                            {
                                                if (ControlFlowDecoder.decode(key) == 89905110
                                                        && ControlFlowDecoder.decode(key) == (0x4224395a ^ key))
                                                {
                                                    state = 0x26216a6f ^ key;
                                                    if (ControlFlowDecoder.decode(key) == 88244940
                                                            && ControlFlowDecoder.decode(key) == (0x33540487 ^ key))
                                                    {
                                                        state = 0x6402557a ^ key;
                                                        if (ControlFlowDecoder.decode(key) == 140732491
                                                                && ControlFlowDecoder.decode(key) == (0xb7bc453 ^ key))
                                                        {
                                                            state = 0x53aa6ce5 ^ key;
                                                            if (ControlFlowDecoder.decode(key) == 43573731
                                                                    && ControlFlowDecoder.decode(key) == (0x3f4929c9 ^ key))
                                                            {
                                                                state = 0x733a28a ^ key;
                                                                throw new IOException("double");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Same shape as the loop ending ioLoopTrap. After it,
                                        // state is rewritten and a RuntimeException is thrown
                                        // instead of an IOException.
                                        while (ControlFlowDecoder.decode(key) != 34831059
                                                || ControlFlowDecoder.decode(key) != (0x7ae294e7 ^ key)) {}
                                        state = 0x3760d23f ^ key;
                                        throw new RuntimeException("double");
                                    }
                                    // A three-level chain that rewrites state at each level it
                                    // reaches and throws IOException only when all three tests
                                    // hold.
                                    while (true)
                                    {
                                        if (ControlFlowDecoder.decode(key) == 137521406
                                                && ControlFlowDecoder.decode(key) == (0x48f16a98 ^ key))
                                        {
                                            state = 0x1e4ab91a ^ key;
                                            if (ControlFlowDecoder.decode(key) == 16857154
                                                    && ControlFlowDecoder.decode(key) == (0x6b3a0eed ^ key))
                                            {
                                                state = 0x21bd48ba ^ key;
                                                if (ControlFlowDecoder.decode(key) == 4283984
                                                        && ControlFlowDecoder.decode(key) == (0x282db9c0 ^ key))
                                                {
                                                    state = 0x522a5485 ^ key;
                                                    throw new IOException("double");
                                                }
                                            }
                                        }
                                    }
                                }
                                // Four nested tests; the innermost throws IllegalAccessException
                                // after rewriting state.
                                while (true)
                                {
                                    if (ControlFlowDecoder.decode(key) == 250291050
                                            && ControlFlowDecoder.decode(key) == (0x70e3cbbf ^ key))
                                    {
                                        state = 0x666e6345 ^ key;
                                        if (ControlFlowDecoder.decode(key) == 104138558
                                                && ControlFlowDecoder.decode(key) == (0x134e3901 ^ key))
                                        {
                                            state = 0x16d5a237 ^ key;
                                            if (ControlFlowDecoder.decode(key) == 53992689
                                                    && ControlFlowDecoder.decode(key) == (0x4550e4b8 ^ key))
                                            {
                                                state = 0x6f51844 ^ key;
                                                if (ControlFlowDecoder.decode(key) == 115049140
                                                        && ControlFlowDecoder.decode(key) == (0x4d2aa1f5 ^ key))
                                                {
                                                    state = 0x24caff95 ^ key;
                                                    throw new IllegalAccessException();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Exit path for accessTrap. Spins until both decode tests agree, then
                            // rewrites state and throws IllegalAccessException.
                            while (ControlFlowDecoder.decode(key) != 219988221
                                    || ControlFlowDecoder.decode(key) != (0x1ae16c1d ^ key)) {}
                            state = 0x26f88345 ^ key;
                            throw new IllegalAccessException("double");
                        }
                    }
                    // Reached when the second gate fails. Two nested tests lead to a
                    // RuntimeException; if they never match, the loop never ends.
                    while (true)
                    {
                        if (ControlFlowDecoder.decode(key) == 264610618
                                && ControlFlowDecoder.decode(key) == (0x7b019f51 ^ key))
                        {
                            state = 0x7736ee41 ^ key;
                            if (ControlFlowDecoder.decode(key) == 27792580
                                    && ControlFlowDecoder.decode(key) == (0x203d1bce ^ key))
                            {
                                state = 0xe721aed ^ key;
                                throw new RuntimeException("double");
                            }
                        }
                    }
                }
            }
            // Reached when the first gate at entryGuard fails. Spins on the unchanged key, then
            // rewrites state and throws IllegalAccessException.
            while (ControlFlowDecoder.decode(key) != 125865625
                    || ControlFlowDecoder.decode(key) != (0xd37698e ^ key)) {}
            state = 0x4759106e ^ key;
            throw new IllegalAccessException("double");
        }
        catch (Throwable undeclared)
        {
            // Every Throwable raised above is passed to sneakyThrow and rethrown unchanged. That
            // covers the IOException and IllegalAccessException traps, a ClassCastException and
            // errors from the loaders. Callers can therefore receive checked exceptions that the
            // signature does not declare.
            throw sneakyThrow(undeclared);
        }
    }

    // XORs the data in place with the digits of the seed and a fixed table, then reads it as UTF-16
    private static String decryptString(byte[] array, int seed)
    {
        // The per-call part of the key is the decimal text of seed, with a leading '-' when
        // negative. For seed 12 it is the bytes of "12", so even indexes use '1' and odd indexes
        // use '2'.
        byte[] keyArray = Integer.toString(seed).getBytes();
        // The fixed part of the key, 41 bytes long; input longer than 41 bytes wraps back to
        // xorTable[0].
        byte[] xorTable = new byte[41];
        xorTable[0] = 109;
        xorTable[1] = 36;
        xorTable[2] = 14;
        xorTable[3] = 46;
        xorTable[4] = 9;
        xorTable[5] = 90;
        xorTable[6] = 34;
        xorTable[7] = 105;
        xorTable[8] = 39;
        xorTable[9] = 67;
        xorTable[10] = 74;
        xorTable[11] = 97;
        xorTable[12] = 107;
        xorTable[13] = 80;
        xorTable[14] = 68;
        xorTable[15] = 1;
        xorTable[16] = 14;
        xorTable[17] = 66;
        xorTable[18] = 87;
        xorTable[19] = 60;
        xorTable[20] = 35;
        xorTable[21] = 55;
        xorTable[22] = 122;
        xorTable[23] = 31;
        xorTable[24] = 26;
        xorTable[25] = 66;
        xorTable[26] = 122;
        xorTable[27] = 33;
        xorTable[28] = 51;
        xorTable[29] = 34;
        xorTable[30] = 6;
        xorTable[31] = 18;
        xorTable[32] = 78;
        xorTable[33] = 85;
        xorTable[34] = 61;
        xorTable[35] = 59;
        xorTable[36] = 36;
        xorTable[37] = 103;
        xorTable[38] = 16;
        xorTable[39] = 108;
        xorTable[40] = 122;

        // The input array is overwritten, so every getter returns a new array and each call
        // decrypts an untouched copy.
        for (int i = 0; i < array.length; i++)
        {
            // Both XOR layers repeat on their own lengths. For seed 12, byte 3 is XORed with '2'
            // and xorTable[3], and byte 41 with '2' again and xorTable[0].
            array[i] = (byte) (array[i] ^ keyArray[i % keyArray.length]);
            array[i] = (byte) (array[i] ^ xorTable[i % xorTable.length]);
        }

        // UTF_16 decoding takes two bytes per char: a leading byte-order mark picks the byte
        // order, and big-endian is assumed without one. Every getter below returns an even count,
        // so no byte is left over.
        return new String(array, StandardCharsets.UTF_16);
    }

    /**
     * 24 bytes; each call returns a fresh array because decryptString overwrites its input.
     */
    private static byte[] getMainKeyBytes()
    {
        return new byte[]{-94, -23, 56, 122, 61, 5, 26, 40, 22, 23, 123, 35, 93, 6, 112, 90, 54, 20, 102, 96, 18, 106,
                76, 72};
    }

    /**
     * 18 bytes, used to build the default location at the start of getTextureFor.
     */
    private static byte[] getBaseKeyBytes()
    {
        return new byte[]{-94, -19, 57, 104, 48, 1, 23, 36, 18, 23, 123, 59, 92, 11, 125, 92, 59, 25};
    }

    /**
     * 6 bytes, decrypted when a container's check selects the replacement branch.
     */
    private static byte[] getShortKeyBytes()
    {
        return new byte[]{-94, -24, 62, 115, 63, 18};
    }

    /**
     * 8 bytes, decrypted as the prefix joined to path for the zipfileslist lookup.
     */
    private static byte[] getZipKeyBytes()
    {
        return new byte[]{-92, -21, 63, 119, 58, 24, 18, 119};
    }

    /**
     * 24 bytes, decrypted when the loader comparison selects the alternate branch.
     */
    private static byte[] getAltKeyBytes()
    {
        return new byte[]{-91, -23, 59, 114, 63, 1, 23, 42, 31, 16, 120, 36, 90, 9, 112, 95, 63, 31, 97, 99, 22, 105,
                76, 69};
    }

    /**
     * 6 bytes, decrypted for each container queried during the scan.
     */
    private static byte[] getContainerKeyBytes()
    {
        return new byte[]{-91, -21, 62, 118, 48, 31};
    }

    /**
     * Plain XOR; callers that drop the result leave their key unchanged.
     */
    private static int xor(int value, int mask)
    {
        return value ^ mask;
    }

    /**
     * The return type lets a caller write throw sneakyThrow(t), so the compiler treats that point
     * as unreachable. Because T is erased, the cast does no runtime check and any Throwable leaves
     * unchanged, checked or not.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
