/*
 * Builds the attack list from Pixelmon's bundled attacks.json followed by each pack's own
 * attacks.json, in the order kept by PokeDataList.zipmap, which is pack file name order. Each JSON
 * array is parsed with the caller's Gson and appended to the caller's list and map.
 */
package mods.core.pokemon.helper;

import com.google.gson.Gson;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import mods.core.pokemon.PokeDataList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Pixelmon's attacks (its attacks.json), then each pack's attacks.json in the packs' domain.
 */
public class AttackBaseHelper {

    public static void loadAllAttacks(ArrayList<AttackBase> attacks, Map<String, AttackBase> attackMap, Gson gson) {
        try {
            add(AttackBase.class.getResourceAsStream("/assets/pixelmon/attacks.json"), attacks, attackMap, gson);
            // Packs without an assets/mp/attacks.json entry are skipped; any zip or read failure
            // aborts the whole load as an IllegalStateException.
            for (ZipFile zip : PokeDataList.zipmap.values()) {
                FileHeader header = zip.getFileHeader("assets/" + PokeDataList.PACK_DOMAIN + "/attacks.json");
                if (header != null) {
                    add(zip.getInputStream(header), attacks, attackMap, gson);
                }
            }
        } catch (IOException | ZipException e) {
            throw new IllegalStateException("cannot load the attacks", e);
        }
    }

    private static void add(InputStream in, ArrayList<AttackBase> attacks, Map<String, AttackBase> attackMap, Gson gson) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (AttackBase attack : gson.fromJson(reader, AttackBase[].class)) {
                attacks.add(attack);
                // The map is keyed by attack name, so a later attack with an existing name
                // replaces the earlier map entry, while the list keeps both.
                attackMap.put(attack.attackName, attack);
            }
        }
    }
}
