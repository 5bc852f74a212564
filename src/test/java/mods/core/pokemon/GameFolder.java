/*
 * Fills a test game folder with the inputs the mod reads. Under morepokemon-pack it writes three
 * files: a zip that lists Meltan and Eternatus but holds files only for Meltan, a jar that lists
 * legendary Zacian with stats and attacks but no model or textures, and a text file that is not an
 * archive. Under resources/morepokemon it writes loose files, some sharing a pack's path and some
 * found only there. GameRunner calls build through a test's buildGameFolder after emptying the
 * folder, so every file here is written fresh.
 */
package mods.core.pokemon;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The game folder of the client and server tests: two packs, a file that is not a pack and the
 * local resources folder.
 */
final class GameFolder {

    /**
     * The folder is the game's working directory, and the pack folder and local files resolve
     * against it; createDirectories also accepts folders that already exist.
     */
    static void build(Path folder) throws IOException {
        Path packs = Files.createDirectories(folder.resolve("morepokemon-pack"));
        pack(packs.resolve("meltan.zip"),
                "pokemon.json", "[{\"name\": \"Meltan\", \"dex\": 808, \"model\": \"meltan/meltan.pqc\", \"legendary\": false},"
                        + " {\"name\": \"Eternatus\", \"dex\": 890, \"model\": \"eternatus/eternatus.pqc\", \"legendary\": false}]",
                "models/meltan/meltan.pqc", "meltan model",
                "models/meltan/meltan.smd", "meltan smd",
                "textures/pokemon/meltan.png", "meltan png",
                "textures/pokemon/meltan-alola-halloween.png", "alolan halloween png",
                "textures/sprites/pokemon/808.png", "sprite",
                "textures/sprites/shinypokemon/808.png", "shiny sprite",
                "stats/Meltan.json", "{\"id\": 808, \"stats\": {\"HP\": 46}}",
                "attacks.json", "[{\"attackName\": \"Flash Cannon\", \"basePower\": 80}]");
        pack(packs.resolve("zacian.jar"),
                "pokemon.json", "[{\"name\": \"Zacian\", \"dex\": 888, \"model\": \"zacian/zacian.pqc\", \"legendary\": true}]",
                "stats/Zacian.json", "{\"id\": 888, \"stats\": {\"HP\": 92}}",
                "attacks.json", "[{\"attackName\": \"Behemoth Blade\", \"basePower\": 100}]");
        file(packs.resolve("notes.txt"), "not a pack");
        Path local = folder.resolve("resources/morepokemon");
        // This has the same path as meltan.png inside meltan.zip, while the Zacian texture and
        // model exist only in this local folder.
        file(local.resolve("textures/pokemon/meltan.png"), "local meltan png");
        file(local.resolve("textures/pokemon/zacian.png"), "local zacian png");
        file(local.resolve("models/zacian/zacian.pqc"), "local zacian model");
        file(local.resolve("lang/en_us.lang"), "pixelmon.meltan.name=Meltan");
    }

    /** A pack: name and content pairs of entries in its domain, assets/mp/. */
    private static void pack(Path file, String... entries) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            // Entries come as name and content pairs, so an odd count throws at entries[i + 1];
            // each name gets the assets/mp/ prefix, e.g. stats/Meltan.json becomes
            // assets/mp/stats/Meltan.json.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry("assets/mp/" + entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void file(Path file, String content) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }
}
