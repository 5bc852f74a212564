/*
 * Adds client-side steps to the mod lifecycle. At construction it lists the files in one
 * directory, and for each name that the zipJar pattern accepts it builds a
 * ContainerResourcePack.Container around the file and its ZipFile from zipmap, registers it with
 * FMLClientHandler as a resource source, and records it in containerMap. The preInit, init and
 * postInit overrides only forward to CommonProxy. Each lifecycle method derives an int phase from
 * the shared flowState, and each step runs only when ControlFlowDecoder.decodeFlow(phase) returns
 * the constant expected there; otherwise control enters a loop that ends only in a thrown
 * exception. The static initializer runs first and fills the static fields and guardValue, and the
 * constructor then sets flowState from guardValue.
 */
package mods.core.pokemon;

import MorePokemon.mod.client.resources.pack.ContainerResourcePack;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import net.lingala.zip4j.core.ZipFile;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.MetadataCollection;
import net.minecraftforge.fml.common.discovery.ContainerType;
import net.minecraftforge.fml.common.discovery.ModCandidate;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import unnamed.ControlFlowDecoder;

/**
 * Overrides all four lifecycle hooks of CommonProxy. All shared data lives in static fields, so
 * every instance sees the same pattern and maps.
 */
public class ClientProxy extends CommonProxy {

    /**
     * Compiled once in the static initializer from zipJarPatternBytes. Construction calls
     * matches() on each file's plain name, so the whole name must fit the pattern, not just a part
     * of it.
     */
    public static Pattern zipJar;
    /**
     * Construction fills this with one Container per registered file, keyed by file name. A second
     * file with the same name replaces the earlier entry, because HashMap.put overwrites.
     */
    public static Map<String, ContainerResourcePack.Container> containerMap;
    /**
     * After static initialization this holds the same map object as PokeDataList.zipmap, so
     * entries put here during construction are visible through PokeDataList too, and the reverse.
     */
    public static Map<String, ZipFile> zipmap;

    /**
     * Seeded from java.util.Random with a fixed seed, so its first value is the same on every run.
     * Many failure branches overwrite it just before they throw.
     */
    private static int guardValue = 0;
    /**
     * Set in the constructor from guardValue and read at the start of each lifecycle method to
     * form that method's first phase. Being transient, it is left out of Java serialization. Some
     * failure branches overwrite it before throwing.
     */
    private transient int flowState;

    static {
        try {
            // The starting phase mixes constants with a parsed decimal string. Each later step
            // XORs phase with a new constant, so the steps must run in this order for every check
            // to see the value it expects.
            int phase = 0x4D0567D ^ (0x335CC4C1 ^ Integer.parseInt("1589199485"));
            guardValue = 0x4B7F41B3 ^ new Random(-32388381986146783L).nextInt();
            // Continues only when decodeFlow(phase) returns the expected constant. Otherwise it
            // spins until two decodeFlow conditions hold and then throws. Because this is a static
            // initializer, the JVM reports the exception as ExceptionInInitializerError, and later
            // uses of the class fail with NoClassDefFoundError.
            if (ControlFlowDecoder.decodeFlow(phase) != 198716736) {
                while (ControlFlowDecoder.decodeFlow(phase) != 198716736 || ControlFlowDecoder.decodeFlow(phase) != (0x5D36C400 ^ phase)) ;
                guardValue = 0x6889B521 ^ phase;
                throw new IllegalAccessException("double");
            }

            phase ^= 0x44DF49EC;
            // The pattern text is decoded with the current phase as its seed. Changing the XOR on
            // the line above would change the decoded pattern as well as the check below.
            zipJar = Pattern.compile(decryptText(zipJarPatternBytes(), phase));
            if (ControlFlowDecoder.decodeFlow(phase) != 150381869) {
                while (ControlFlowDecoder.decodeFlow(phase) != 150381869 || ControlFlowDecoder.decodeFlow(phase) != (0x1EF88338 ^ phase)) ;
                guardValue = 0xC2C9B01 ^ phase;
                throw new IllegalAccessException("double");
            }

            phase ^= 0x2C6686A9;
            containerMap = new HashMap<String, ContainerResourcePack.Container>();
            // This mismatch branch is a while(true) with no break, so it can end only through the
            // IllegalAccessException inside it.
            if (ControlFlowDecoder.decodeFlow(phase) != 24337415) {
                while (true) {
                    if (ControlFlowDecoder.decodeFlow(phase) == 24337415 && ControlFlowDecoder.decodeFlow(phase) == (0x66DD88DC ^ phase)) {
                        guardValue = 0x4668C522 ^ phase;
                        if (ControlFlowDecoder.decodeFlow(phase) == 112657812 && ControlFlowDecoder.decodeFlow(phase) == (0x61370585 ^ phase)) {
                            guardValue = 0x27A5E0CE ^ phase;
                            throw new IllegalAccessException();
                        }
                    }
                }
            }

            phase ^= 0x57801599;
            // Copies the reference, not the contents, so both fields name one shared map.
            zipmap = PokeDataList.zipmap;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unwrapped, including checked types. The
            // throw keyword in front only tells the compiler that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    public ClientProxy() {
        super();
        int phase = 0x2FB6D8C9 ^ 0x56981F2A;
        xorInts(phase, 998149733);
        phase = 0x5EC5BF33 ^ (0x422CB4C8 ^ Integer.parseInt("1589199485"));
        // flowState is fixed from guardValue as it stands when this instance is built. The static
        // initializer has always finished by then. If another method writes guardValue first,
        // instances created afterwards get a different flowState.
        this.flowState = 0x2439944 ^ guardValue;
        phase ^= 0x2F595A77;
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        try {
            // phase comes from flowState, so every check below depends on the value the
            // constructor stored.
            int phase = 0x3EAAFA14 ^ (0x28BBB16A ^ this.flowState);
            // When the check passes, CommonProxy.preInit runs, and the method returns if the
            // second check also passes. In every other case control falls into the loop below.
            if (ControlFlowDecoder.decodeFlow(phase) == 244775713) {
                phase ^= 0x6FD84FD;
                super.preInit(event);
                if (ControlFlowDecoder.decodeFlow(phase) == 30759677) {
                    return;
                }
            }

            // The loop has no break. It is left only when all three nested conditions hold, by
            // throwing IllegalAccessException, which the catch rethrows unchanged.
            while (true) {
                if (ControlFlowDecoder.decodeFlow(phase) == 174566707 && ControlFlowDecoder.decodeFlow(phase) == (0x76F1544B ^ phase)) {
                    guardValue = 0x723B221F ^ phase;
                    if (ControlFlowDecoder.decodeFlow(phase) == 30759677 && ControlFlowDecoder.decodeFlow(phase) == (0x59A40494 ^ phase)) {
                        guardValue = 0x31CB1F95 ^ phase;
                        if (ControlFlowDecoder.decodeFlow(phase) == 244775713 && ControlFlowDecoder.decodeFlow(phase) == (0x5FAA60E0 ^ phase)) {
                            guardValue = 0x48489014 ^ phase;
                            throw new IllegalAccessException();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void init(FMLInitializationEvent event) {
        try {
            int phase = 0xEE72AE4 ^ (0xB0B484B ^ this.flowState);
            // Same shape as preInit: CommonProxy.init runs only after this check passes, and a
            // normal return needs the second check to pass as well.
            if (ControlFlowDecoder.decodeFlow(phase) == 111569035) {
                phase ^= 0x77674E3;
                super.init(event);
                if (ControlFlowDecoder.decodeFlow(phase) == 80812789) {
                    return;
                }
            }

            while (true) {
                if (ControlFlowDecoder.decodeFlow(phase) == 80812789 && ControlFlowDecoder.decodeFlow(phase) == (0x509D7A7 ^ phase)) {
                    this.flowState = 0x7A91BA96 ^ phase;
                    if (ControlFlowDecoder.decodeFlow(phase) != 133816410 || ControlFlowDecoder.decodeFlow(phase) != (0x6F7C6C43 ^ phase)) {
                        continue;
                    }

                    guardValue = 0x1B43F380 ^ phase;
                    if (ControlFlowDecoder.decodeFlow(phase) != 111569035 || ControlFlowDecoder.decodeFlow(phase) != (0x606C26AD ^ phase))
                        continue;

                    guardValue = 0xD3B5421 ^ phase;
                    throw new IllegalAccessException();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        try {
            int phase = 0x1ECD3D75 ^ (0x50C7F685 ^ this.flowState);
            // Here the order is reversed compared with preInit: a failed check leads straight to a
            // loop that ends only in IOException, and CommonProxy.postInit runs only after the
            // check passes.
            if (ControlFlowDecoder.decodeFlow(phase) != 170343478) {
                while (true) {
                    if (ControlFlowDecoder.decodeFlow(phase) == 72549284 && ControlFlowDecoder.decodeFlow(phase) == (0x67B3CC18 ^ phase)) {
                        guardValue = 0xC3E22A9 ^ phase;
                        if (ControlFlowDecoder.decodeFlow(phase) != 170343478 || ControlFlowDecoder.decodeFlow(phase) != (0x3DA5ECE7 ^ phase)) {
                            continue;
                        }

                        guardValue = 0x78A3D987 ^ phase;
                        throw new IOException();
                    }
                }
            }

            phase ^= 0x66DE4C44;
            super.postInit(event);
            // A mismatch after super.postInit still throws, even though the superclass work has
            // already been done.
            if (ControlFlowDecoder.decodeFlow(phase) != 252148117) {
                while (ControlFlowDecoder.decodeFlow(phase) != 252148117 || ControlFlowDecoder.decodeFlow(phase) != (0x7D11E1E3 ^ phase))
                    ;
                guardValue = 0x6DF62587 ^ phase;
                throw new IOException("double");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void construction(FMLConstructionEvent event) {
        try {
            int phase = 0x77353BC6 ^ (0x59881151 ^ this.flowState);
            // Registration starts only if this first check passes. Otherwise the method spins and
            // then throws IllegalAccessException through sneakyThrow.
            if (ControlFlowDecoder.decodeFlow(phase) != 190107509) {
                while (ControlFlowDecoder.decodeFlow(phase) != 190107509 || ControlFlowDecoder.decodeFlow(phase) != (0x236203E ^ phase))
                    ;
                this.flowState = 0x7538DC89 ^ phase;
                throw new IllegalAccessException("double");
            }

            phase ^= 0x40208177;
            // The directory path is decoded with the current phase as its seed. If the path is not
            // a readable directory, listFiles returns null, files.length then throws
            // NullPointerException, and the catch passes that exception on.
            File[] files = new File(decryptText(modsDirPathBytes(), phase)).listFiles();
            int length = files.length;
            int index = (byte) (0x77452824 ^ phase);
            if (ControlFlowDecoder.decodeFlow(phase) == 118852224) {
                phase ^= 0x6C08F074;
                // Wraps each listed file in a mod container and registers it as a resource source.
                scan:
                while (true) {
                    scanned:
                    {
                        if (index < length) {
                            if (ControlFlowDecoder.decodeFlow(phase) == 82233430) {
                                phase ^= 0x270044DC;
                                File file = files[index];
                                if (ControlFlowDecoder.decodeFlow(phase) == 81158914) {
                                    phase = 0x418B4FC3 ^ phase;
                                    nextFile:
                                    {
                                        rejected:
                                        {
                                            // matches() is turned into 1 or 0 and compared with a
                                            // value taken from phase. When they are equal, the
                                            // file goes through the switch below and leaves by
                                            // nextFile without being registered, or by rejected.
                                            // Otherwise registration is tried.
                                            if ((zipJar.matcher(file.getName()).matches() ? 1 : 0) == (0x7DC6D34F ^ phase)) {
                                                skip:
                                                while (true) {
                                                    switch (ControlFlowDecoder.decodeFlow(phase)) {
                                                        case 61949103:
                                                            phase = 0x2B5C7637 ^ phase;
                                                            break;
                                                        case 372153845:
                                                            continue;
                                                        case 925462150:
                                                            break;
                                                        default:
                                                            break skip;
                                                    }

                                                    if (ControlFlowDecoder.decodeFlow(phase) != 130807298) {
                                                        if (ControlFlowDecoder.decodeFlow(phase) == 130807298) {
                                                            phase = 0x27DE1D9B ^ phase;
                                                            break scan;
                                                        }
                                                        break rejected;
                                                    }

                                                    phase = 0x6365CC45 ^ phase;
                                                    break nextFile;
                                                }
                                            } else if (ControlFlowDecoder.decodeFlow(phase) == 61949103) {
                                                phase = 0x1F8CB71D ^ phase;
                                                ZipFile zip = zipmap.get(file.getName());
                                                if (ControlFlowDecoder.decodeFlow(phase) != 242237460) {
                                                    break scan;
                                                }

                                                phase = 0x46AD4C21 ^ phase;
                                                Map<String, String> metadata = new HashMap<String, String>();
                                                if (ControlFlowDecoder.decodeFlow(phase) != 125827769) {
                                                    break scan;
                                                }

                                                phase = 0x73AC3F61 ^ phase;
                                                metadata.put(decryptText(modIdKeyBytes(), phase), decryptText(modIdValueBytes(), phase));
                                                if (ControlFlowDecoder.decodeFlow(phase) == 153168889) {
                                                    phase = 0x13D20E00 ^ phase;
                                                    metadata.put(decryptText(fileUrlKeyBytes(), phase), decryptText(fileUrlPrefixBytes(), phase) + file.getName());
                                                    if (ControlFlowDecoder.decodeFlow(phase) != 82371595) {
                                                        break scan;
                                                    }

                                                    phase = 0x64F69853 ^ phase;
                                                    metadata.put(decryptText(metadataKeyBytes(), phase), decryptText(metadataValueBytes(), phase));
                                                    if (ControlFlowDecoder.decodeFlow(phase) != 249047554) {
                                                        break scan;
                                                    }

                                                    phase = 0x4F72A7EE ^ phase;
                                                    // The container gets a decoded name, a ModCandidate
                                                    // that uses the file as both its source and its
                                                    // location with ContainerType.JAR, the metadata map,
                                                    // the zip, and a decoded description followed by the
                                                    // file name.
                                                    ContainerResourcePack.Container container = new ContainerResourcePack.Container(decryptText(containerNameBytes(), phase), new ModCandidate(file, file, ContainerType.JAR), metadata, zip, decryptText(containerDescriptionBytes(), phase) + file.getName());
                                                    if (ControlFlowDecoder.decodeFlow(phase) != 122164718) {
                                                        break scanned;
                                                    }

                                                    phase = 0x46C0569D ^ phase;
                                                    // Binds metadata built from a null stream and the
                                                    // text decoded from emptyBytes. This comes before
                                                    // addModAsResource, so the container is registered
                                                    // with its metadata already bound.
                                                    container.bindMetadata(MetadataCollection.from(null, decryptText(emptyBytes(), phase)));
                                                    if (ControlFlowDecoder.decodeFlow(phase) != 18686141) {
                                                        break rejected;
                                                    }

                                                    phase = 0x34099D0A ^ phase;
                                                    // Registers the container with the client handler as
                                                    // a resource source. Only after this is it stored in
                                                    // containerMap, so a throw between the two steps
                                                    // leaves it registered but not recorded.
                                                    FMLClientHandler.instance().addModAsResource(container);
                                                    if (ControlFlowDecoder.decodeFlow(phase) != 164402760) {
                                                        while (ControlFlowDecoder.decodeFlow(phase) != 164402760 || ControlFlowDecoder.decodeFlow(phase) != (0x2B58B12C ^ phase))
                                                            ;
                                                        guardValue = 0x66538AF8 ^ phase;
                                                        throw new IllegalAccessException("double");
                                                    }

                                                    phase = 0x6BFE4EC0 ^ phase;
                                                    containerMap.put(file.getName(), container);
                                                    if (ControlFlowDecoder.decodeFlow(phase) == 83028890) {
                                                        phase = 0x1A0FA3A7 ^ phase;
                                                        zipmap.put(file.getName(), zip);
                                                        if (ControlFlowDecoder.decodeFlow(phase) == 25681053) {
                                                            phase = 0x59DA6962 ^ phase;
                                                            break nextFile;
                                                        }

                                                        while (ControlFlowDecoder.decodeFlow(phase) != 25681053 || ControlFlowDecoder.decodeFlow(phase) != (0x6C73DE68 ^ phase))
                                                            ;
                                                        guardValue = 0x4DDE6137 ^ phase;
                                                        throw new IllegalAccessException("double");
                                                    }
                                                }
                                            }

                                            // Reached from the skip switch's default branch. It
                                            // has no break and ends only by throwing IOException.
                                            while (true) {
                                                if (ControlFlowDecoder.decodeFlow(phase) == 153168889 && ControlFlowDecoder.decodeFlow(phase) == (0x21DF1D47 ^ phase)) {
                                                    guardValue = 0x320D052D ^ phase;
                                                    if (ControlFlowDecoder.decodeFlow(phase) == 83028890 && ControlFlowDecoder.decodeFlow(phase) == (0x30709579 ^ phase)) {
                                                        guardValue = 0x778B3C8D ^ phase;
                                                        if (ControlFlowDecoder.decodeFlow(phase) == 61949103 && ControlFlowDecoder.decodeFlow(phase) == (0x4F9E0258 ^ phase)) {
                                                            guardValue = 0x5B4128C4 ^ phase;
                                                            throw new IOException("double");
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Reached through break rejected. Like the other waiting
                                        // loops, it has no exit except the RuntimeException.
                                        while (true) {
                                            if (ControlFlowDecoder.decodeFlow(phase) == 18686141 && ControlFlowDecoder.decodeFlow(phase) == (0x33076FCC ^ phase)) {
                                                guardValue = 0x49D4DBE0 ^ phase;
                                                if (ControlFlowDecoder.decodeFlow(phase) == 130807298 && ControlFlowDecoder.decodeFlow(phase) == (0x3A8419B4 ^ phase)) {
                                                    this.flowState = 0x7F71DA94 ^ phase;
                                                    throw new RuntimeException("double");
                                                }
                                            }
                                        }
                                    }

                                    index += 0x35FF693C ^ phase;
                                    if (ControlFlowDecoder.decodeFlow(phase) == 144633369) {
                                        phase = 0x2EB2B16D ^ phase;
                                        continue;
                                    }
                                }
                            }
                            break scan;
                        }

                        // Runs once every file has been handled. phase is XORed again, and the
                        // method returns normally only if this check passes and the switch below
                        // takes case 239724451 or 2129673035.
                        phase = xorInts(phase, 858124671);
                        if (ControlFlowDecoder.decodeFlow(phase) != 239724451) {
                            if (ControlFlowDecoder.decodeFlow(phase) == 239724451) {
                                phase = xorInts(phase, 1496093132);
                            }
                            break scan;
                        }

                        finish:
                        while (true) {
                            switch (ControlFlowDecoder.decodeFlow(phase)) {
                                case 239724451:
                                    phase = 0x56914477 ^ phase;
                                    break;
                                case 1539317074:
                                    continue;
                                case 2129673035:
                                    break;
                                default:
                                    break finish;
                            }
                            return;
                        }
                    }

                    while (ControlFlowDecoder.decodeFlow(phase) != 122164718 || ControlFlowDecoder.decodeFlow(phase) != (0x2056A2B8 ^ phase))
                        ;
                    this.flowState = 0x5328706D ^ phase;
                    throw new IOException("double");
                }
            }

            // Target of every break scan. It has no break, and leaves only when all ten chained
            // conditions hold, by throwing RuntimeException.
            while (true) {
                if (ControlFlowDecoder.decodeFlow(phase) != 82233430 || ControlFlowDecoder.decodeFlow(phase) != (0x6A45A9D ^ phase))
                    continue;

                this.flowState = 0x1DF5EA85 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 249047554 || ControlFlowDecoder.decodeFlow(phase) != (0x3B1F1908 ^ phase))
                    continue;

                guardValue = 0x5E8BC9F3 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 81158914 || ControlFlowDecoder.decodeFlow(phase) != (0x4E7D2E44 ^ phase))
                    continue;

                this.flowState = 0x24D428E7 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 118852224 || ControlFlowDecoder.decodeFlow(phase) != (0x14724CC8 ^ phase))
                    continue;

                guardValue = 0x591757A7 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 125827769 || ControlFlowDecoder.decodeFlow(phase) != (0x332BF612 ^ phase))
                    continue;

                this.flowState = 0x7FC48347 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 242237460 || ControlFlowDecoder.decodeFlow(phase) != (0x38D78CA1 ^ phase))
                    continue;

                this.flowState = 0x34047683 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 239724451 || ControlFlowDecoder.decodeFlow(phase) != (0x7761D544 ^ phase))
                    continue;

                guardValue = 0x6B88B91F ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 100875555 || ControlFlowDecoder.decodeFlow(phase) != (0x8223962 ^ phase))
                    continue;

                guardValue = 0x7E13999B ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) != 144633369 || ControlFlowDecoder.decodeFlow(phase) != (0x4E49A768 ^ phase))
                    continue;

                guardValue = 0x305DAB06 ^ phase;
                if (ControlFlowDecoder.decodeFlow(phase) == 82371595 && ControlFlowDecoder.decodeFlow(phase) == (0x298E17AC ^ phase)) {
                    this.flowState = 0xEE1A05B ^ phase;
                    throw new RuntimeException();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // XORs the data with the decimal digits of the seed and a fixed table, then reads it as UTF-16.
    private static String decryptText(byte[] encrypted, int seed) {
        // The seed's decimal text, sign included, becomes the first key. For example, seed 705
        // gives three bytes, so byte i uses seedBytes[i % 3].
        byte[] seedBytes = Integer.toString(seed).getBytes();

        // The second key holds 81 bytes and repeats every 81 positions, independently of the seed
        // key's period.
        byte[] xorTable = new byte[]{73, 10, 127, 106, 16, 54, 66, 5, 47, 117, 21, 80, 9, 63, 23, 78, 30, 22, 118, 53, 81, 44, 74, 64, 108, 72, 66, 82, 79, 70, 17, 25, 62, 59, 86, 34, 72, 83, 109, 116, 93, 71, 49, 56, 57, 10, 47, 16, 11, 124, 5, 24, 111, 69, 69, 58, 13, 103, 50, 90, 93, 8, 51, 57, 107, 117, 112, 71, 83, 55, 11, 15, 112, 10, 8, 119, 126, 49, 110, 70, 46};

        // Each byte is XORed with both keys in place, so the caller's array is overwritten. For
        // example, with seed 705 byte 4 is XORed with the character '0' (48 in ASCII) and then
        // with xorTable[4], which is 16.
        for (int i = 0; i < encrypted.length; ++i) {
            int key1 = i % seedBytes.length;
            int key2 = i % xorTable.length;
            encrypted[i] = (byte) (encrypted[i] ^ seedBytes[key1]);
            encrypted[i] = (byte) (encrypted[i] ^ xorTable[key2]);
        }

        // Two bytes form each char. A leading byte-order mark, if present, sets the byte order and
        // is dropped; otherwise big-endian is used. For example, a 32-byte input gives at most 16
        // chars.
        return new String(encrypted, StandardCharsets.UTF_16);
    }

    /**
     * Each byte-array helper returns a new array on every call. This matters because decryptText
     * changes its input in place, so a shared array would already be altered on its second use.
     */
    private static byte[] zipJarPatternBytes() {
        return new byte[]{-128, -62, 79, 113, 36, 33, 113, 27, 24, 107, 34, 78, 58, 35, 46, 7, 43, 72, 65, 114, 97, 99, 126, 19, 95, 28, 117, 23, 120, 95, 34, 9};
    }

    private static byte[] fileUrlKeyBytes() {
        return new byte[]{-122, -60, 74, 52, 40, 111, 118, 89, 30, 36};
    }

    private static byte[] fileUrlPrefixBytes() {
        return new byte[]{-122, -60, 74, 23, 40, 97, 118, 70, 30, 36, 36, 49, 60, 96, 47, 29, 42, 66, 71, 76, 96, 114, 127, 30, 84, 74};
    }

    private static byte[] modsDirPathBytes() {
        return new byte[]{-123, -59, 79, 54, 32, 107, 114, 78, 25, 36, 39, 16, 57, 97, 39, 23, 46, 74, 64, 108, 99, 115, 122, 31, 92, 87, 114, 27, 121, 19, 35, 74, 14, 97};
    }

    private static byte[] metadataKeyBytes() {
        return new byte[]{-126, -63, 75, 45, 39, 107, 118, 78, 24, 51, 33, 13, 56, 103, 47, 20};
    }

    private static byte[] metadataValueBytes() {
        return new byte[]{-126, -63, 75, 106};
    }

    private static byte[] containerNameBytes() {
        return new byte[]{-122, -51, 73, 51, 33, 97, 115, 85, 29, 53, 36, 70, 63, 104, 38, 25, 47, 80, 68, 99, 96, 58, 124, 4, 93, 31, 115, 13, 125, 16, 32, 76, 8, 96, 103, 116, 121, 73, 95, 23, 108, 16, 7, 103, 8, 87, 30, 105, 57, 32, 52, 78};
    }

    private static byte[] containerDescriptionBytes() {
        return new byte[]{-122, -51, 73, 19, 33, 97, 115, 67, 29, 35, 36, 56, 63, 100, 38, 29, 47, 71, 68, 75, 96, 123, 124, 26, 93, 74};
    }

    private static byte[] modIdKeyBytes() {
        return new byte[]{-122, -63, 73, 51, 37, 106, 122, 89, 22, 36, 36, 0};
    }

    private static byte[] modIdValueBytes() {
        return new byte[]{-122, -63, 73, 51, 37, 117};
    }

    /**
     * Returns a new zero-length array, so decryptText runs no XOR steps on it.
     */
    private static byte[] emptyBytes() {
        return new byte[0];
    }

    /**
     * Plain XOR. For example, xorInts(6, 3) returns 5, and applying the same key again gives back
     * 6.
     */
    private static int xorInts(int value, int key) {
        return value ^ key;
    }

    /**
     * The cast to T is unchecked. At each call site T is inferred as RuntimeException, so checked
     * exceptions such as IOException pass through methods that don't declare them. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
