// Stand-in for the host: Forge's MetadataCollection, the parsed mcmod.info of a mod file.
package net.minecraftforge.fml.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MetadataCollection {

    private JsonElement modList = JsonNull.INSTANCE;

    /** A missing mcmod.info (null stream) gives an empty collection. */
    public static MetadataCollection from(InputStream inputStream, String sourceName) {
        MetadataCollection collection = new MetadataCollection();
        if (inputStream != null) {
            collection.modList = new JsonParser().parse(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        }
        return collection;
    }
}
