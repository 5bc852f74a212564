package mods.core.pokemon;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mods.core.pokemon.json.PokeMonData;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * The packs of the pack folder, read once when first used: the very files that
 * ClientProxy.construction registers (the names that ClientProxy.zipJar takes).
 */
public class PokeDataList {

    /** The pack folder, relative to the game folder. */
    public static final String PACK_FOLDER = "morepokemon-pack";
    /** The resource domain of the packs' entries: assets/mp/<path>. */
    public static final String PACK_DOMAIN = "mp";
    /** The species list that a pack holds: a JSON array of {name, dex, model, legendary}. */
    public static final String SPECIES_ENTRY = "assets/" + PACK_DOMAIN + "/pokemon.json";

    /** Pack file name to its zip, in name order. */
    public static Map<String, ZipFile> zipmap = new LinkedHashMap<String, ZipFile>();
    /** The entry names of the packs, without their leading "assets/". */
    public static List<String> zipfileslist = new ArrayList<String>();
    /** Species name to its entry, in pack order; a later pack replaces an entry of the same name. */
    public static Map<String, PokeMonData> pokeMonDataMap = new LinkedHashMap<String, PokeMonData>();
    /** The names of the legendary entries. */
    public static List<String> legendaries = new ArrayList<String>();

    static {
        try {
            File folder = new File(PACK_FOLDER);
            folder.mkdirs();
            File[] files = folder.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                if (ClientProxy.zipJar.matcher(file.getName()).matches()) {
                    readPack(file);
                }
            }
            for (PokeMonData data : pokeMonDataMap.values()) {
                if (data.legendary) {
                    legendaries.add(data.name);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the packs of " + PACK_FOLDER, e);
        }
    }

    private static void readPack(File file) throws Exception {
        ZipFile zip = new ZipFile(file);
        zipmap.put(file.getName(), zip);
        for (Object each : zip.getFileHeaders()) {
            FileHeader header = (FileHeader) each;
            String name = header.getFileName();
            if (name.startsWith("assets/") && !header.isDirectory()) {
                zipfileslist.add(name.substring("assets/".length()));
            }
            if (name.equals(SPECIES_ENTRY)) {
                try (InputStreamReader reader = new InputStreamReader(zip.getInputStream(header), StandardCharsets.UTF_8)) {
                    for (PokeMonData data : new Gson().fromJson(reader, PokeMonData[].class)) {
                        pokeMonDataMap.put(data.name, data);
                    }
                }
            }
        }
    }
}
