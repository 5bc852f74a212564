// Stand-in for the host: Minecraft 1.12's LanguageMap with Forge's static inject.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {

    private static final LanguageMap instance = new LanguageMap();

    private final Map<String, String> languageList = new HashMap<String, String>();

    public static LanguageMap getInstance() {
        return instance;
    }

    /** Adds the key=value lines of a lang file to the given map. */
    public static synchronized void inject(LanguageMap inst, InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            int separator = line.indexOf('=');
            if (!line.startsWith("#") && separator > 0) {
                // The value is stored exactly as read, whereas Minecraft's parser rewrites numeric
                // placeholders such as %d into %s.
                inst.languageList.put(line.substring(0, separator), line.substring(separator + 1));
            }
        }
    }

    public synchronized String translateKey(String key) {
        String translation = languageList.get(key);
        return translation == null ? key : translation;
    }
}
