/*
 * Resolves Pixelmon GUI textures for plain sprites, shiny sprites and species sprites by
 * decrypting stored byte arrays into path pieces, joining them around the caller's input and
 * handing the result to ResourcesLoaderHelper2.getTextureFor. Each public method derives a local
 * key from the shared static sessionKey, set in the static initializer, and reaches its return
 * only when ControlFlowDecoder.decode gives the expected value at two checkpoints. Any other
 * outcome falls into a guard loop whose branches rewrite sessionKey before throwing, which changes
 * the starting key for later calls of all three methods.
 */
package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import lombok.SneakyThrows;

import mods.core.pokemon.helper.ResourcesLoaderHelper.ResourcesLoaderHelper2;

import net.minecraft.util.ResourceLocation;

import unnamed.ControlFlowDecoder;

/**
 * custom helper class that resolves Pixelmon GUI sprite textures through {@link ResourcesLoaderHelper2}
 */
public class GuiResourcesHelper {

    public static ResourceLocation sprite(String sprite, ResourceLocation fallback) {

        String ans;

        // The starting key depends on sessionKey, so every caller sees the key produced by the
        // static initializer plus any rewrites made by earlier guard branches.
        int key = 0x3b7ebbd5 ^ (0x686cca25 ^ sessionKey);
        if(ControlFlowDecoder.decode(key) == 206374641) {
            // The path prefix and suffix are decrypted with this second key, so the first check
            // must pass before any decryption happens.
            key = key ^ 0x3a065506;
            // The caller's sprite name sits between the decrypted prefix and suffix.
            ans = decryptString(spritePathPrefix(), key) + sprite + decryptString(spritePathSuffix(), key);
            if(ControlFlowDecoder.decode(key) == 115914275) {
                // The texture prefix uses a third seed, key ^ 0x10aee39, so it cannot be decrypted
                // with the key used for the path pieces.
                return ResourcesLoaderHelper2.getTextureFor(decryptString(spriteTexturePrefix(), key ^ 0x10aee39).concat(ans));
            }
        }

        //guard loop, only left by throwing
        while (true) {
            if (ControlFlowDecoder.decode(key) == 206374641 && ControlFlowDecoder.decode(key) == (0x569364d6 ^ key)) {
                // Each nested branch writes a new sessionKey before going deeper, so a partly
                // taken branch still affects the next call.
                sessionKey = 0x7edcf4db ^ key;
                if (ControlFlowDecoder.decode(key) == 147216732 && ControlFlowDecoder.decode(key) == (0x1ceeb55f ^ key)) {
                    sessionKey = 0x1088d614 ^ key;
                    if (ControlFlowDecoder.decode(key) == 115914275 && ControlFlowDecoder.decode(key) == (0x708d6b94 ^ key)) {
                        sessionKey = 0x47bf9b3f ^ key;
                        throw new RuntimeException();
                    }
                }
            }
        }
    }

    /**
     * Shared by all three public methods and the constructor; the static initializer sets it and
     * the guard branches rewrite it.
     */
    private static int sessionKey = 0;
    private transient int instanceKey;

    /**
     * Lombok's SneakyThrows lets the checked IOException below escape without a throws clause.
     */
    @SneakyThrows
    public static ResourceLocation shinySprite(String sprite, ResourceLocation fallback){
        int key = 0x5f6e2c70 ^ (0x3b37620f ^ sessionKey);
        if(ControlFlowDecoder.decode(key) == 18027044) {
            key = key ^ 0x43eae28e;
            String ans = decryptString(shinyPathPrefix(), key) + sprite + decryptString(shinyPathSuffix(), key);
            if(ControlFlowDecoder.decode(key) == 248639490) {
                // As in sprite, the texture prefix gets its own seed, key ^ 0x51ce1991, and is
                // placed before the already built path.
                return ResourcesLoaderHelper2.getTextureFor(decryptString(shinyTexturePrefix(), key ^ 0x51ce1991).concat(ans));
            }
        }
        //guard loop, only left by throwing
        while (true) {
            if (ControlFlowDecoder.decode(key) == 69890407 && ControlFlowDecoder.decode(key) == (0x38a190aa ^ key)) {
                sessionKey = 0x52b2e0d2 ^ key;
                if (ControlFlowDecoder.decode(key) == 248639490 && ControlFlowDecoder.decode(key) == (0x65827530 ^ key)) {
                    sessionKey = 0x7aeb0156 ^ key;
                    if (ControlFlowDecoder.decode(key) == 18027044 && ControlFlowDecoder.decode(key) == (0xb613586 ^ key)) {
                        sessionKey = 0x56f139f0 ^ key;
                        throw new IOException();
                    }
                }
            }
        }
    }

    /**
     * SneakyThrows lets the checked IllegalAccessException below escape without a throws clause.
     */
    @SneakyThrows
    public static ResourceLocation getPokemonSprite(EnumSpecies pokemon, int form, Gender gender, String textureType, boolean shiny, ResourceLocation fallback){

        int key = 0x58e31bfe ^ (0x4babedf7 ^ sessionKey);
        if(ControlFlowDecoder.decode(key) == 128401362){
            key = key ^ 0x6bd0c9cc;
            // Pixelmon's GuiResources.getSpritePath supplies the part that depends on species,
            // form, gender, texture type and shininess; only a decrypted suffix is added after it.
            String ans = GuiResources.getSpritePath(pokemon, form, gender, textureType, shiny) + decryptString(pokemonPathSuffix(), key);
            if(ControlFlowDecoder.decode(key) == 114899582){
                return ResourcesLoaderHelper2.getTextureFor(decryptString(pokemonTexturePrefix(), key ^ 0x57f5ace4).concat(ans));
            }
        }
        //guard loop, only left by throwing
        while (true) {
            if (ControlFlowDecoder.decode(key) == 114899582 && ControlFlowDecoder.decode(key) == (0x57ceca5 ^ key)) {
                sessionKey = 0x7b08070b ^ key;
                if (ControlFlowDecoder.decode(key) == 128401362 && ControlFlowDecoder.decode(key) == (0xf9d22bb ^ key)) {
                    sessionKey = 0x4e4282e9 ^ key;
                    if (ControlFlowDecoder.decode(key) == 245011217 && ControlFlowDecoder.decode(key) == (0x9fa7f0 ^ key)) {
                        sessionKey = 0x10c8d6f6 ^ key;
                        throw new IllegalAccessException();
                    }
                }
            }
        }
    }


    static {
        sessionKey ^= Integer.parseInt("1565617892") ^ 0x32eeeb4d;
        sessionKey ^= 0xef74247;
        // This plain assignment replaces the two XOR results above, and Random with a fixed seed
        // always returns the same first int, so sessionKey starts at the same value on every run.
        sessionKey = 0x15d8d290 ^ new Random(7069662296967900265L).nextInt();
    }

    public GuiResourcesHelper(){
        int mix = 0x27d0a83 ^ 0x564bdc70;
        int mixed = 0x43e60a25 ^ mix;
        int parsedMix = 0xb452a63 ^ (0x41c49851 ^ Integer.parseInt("1565617892"));
        // Read at construction time, so it includes any sessionKey rewrites made before the object
        // was created.
        instanceKey = 0x20a5f8e6 ^ sessionKey;
        int finalMix = 0x241c8259 ^ parsedMix;
    }

    /*** == String decryption == ***/

    /**
     * Decrypts the given byte array in place and decodes it as UTF-16
     * @param bytes the byte array to be decrypted
     * @param seed the seed used for the decryption
     * @return a decrypted String
     */
    private static String decryptString(byte[] bytes, int seed) {

        // Long.toString gives the decimal digits of the seed, with a leading '-' when it is
        // negative, and these digits form a repeating key.
        byte[] seedBytes = Long.toString(seed).getBytes();
        byte[] xorTable = new byte[]{7, 42, 115, 108, 115, 91};

        for (int i = 0; i < bytes.length; i++) {

            // Both keys cycle by index: for seed 12 the digits are "12", so byte 0 is XORed with
            // '1' and table entry 7, byte 1 with '2' and table entry 42, and byte 2 with '1'
            // again.
            bytes[i] = (byte) (bytes[i] ^ seedBytes[i % seedBytes.length]);
            bytes[i] = (byte) (bytes[i] ^ xorTable[i % xorTable.length]);
        }

        // Java's UTF_16 charset reads a leading byte order mark when one is present and otherwise
        // decodes big-endian.
        return new String(bytes, StandardCharsets.UTF_16);
    }


    /*** == Obfuscated encrypted array methods == ***/

    private static byte[] shinyPathPrefix(){
        // A fresh array is built on every call, so the in-place decryption in decryptString never
        // changes the data used by the next call.
        return new byte[] { -56, -29, 70, 45, 64, 24, 63, 107, 70, 50, 66, 25, 50, 125, 64, 44, 75, 71,
                50, 110, 66, 50, 70, 0, 52, 119, 75, 38, 70, 28, 54, 115, 70, 53, 64, 13,
                63, 116, 70, 52, 66, 3, 50, 55};
    }

    private static byte[] shinyPathSuffix(){
        return new byte[]{-56, -29, 70, 112, 64, 24, 63, 119, 70, 60};
    }

    private static byte[] shinyTexturePrefix(){
        return new byte[] { -63, -29, 68, 43, 70, 14, 52, 98, 75, 32, 69, 25, 52, 109, 67, 58, 67, 16,
                63, 51 };
    }

    private static byte[] spritePathPrefix(){
        return new byte[] { -50, -32, 65, 42, 70, 18, 48, 97, 71, 50, 70, 29, 50, 122, 74, 40, 74, 64,
                48, 111, 65, 54, 70, 9, 48, 118, 71, 54, 70, 6, 50, 113, 74, 116 };
    }

    private static byte[] spritePathSuffix(){
        return new byte[] { -50, -32, 65, 119, 70, 18, 48, 125, 71, 60};
    }

    private static byte[] spriteTexturePrefix(){
        return new byte[] { -50, -29, 75, 47, 65, 13, 55, 106, 64, 47, 69, 22, 48, 106, 64, 57, 75, 27,
                48, 51 };
    }

    private static byte[] pokemonTexturePrefix(){
        return new byte[] { -56, -30, 75, 33, 67, 13, 63, 107, 71, 33, 66, 25, 63, 97, 67, 58, 75, 17,
                51, 60};
    }

    private static byte[] pokemonPathSuffix() {
        return new byte[]{-56, -27, 65, 123, 66, 25, 48, 113, 70, 56};
    }
}
