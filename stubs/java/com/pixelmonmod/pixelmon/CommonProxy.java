// Stand-in for the host: Pixelmon's common proxy. Its resources are the ones on its class path.
package com.pixelmonmod.pixelmon;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.LanguageMap;

public class CommonProxy {

    public boolean resourceLocationExists(ResourceLocation location) {
        return Pixelmon.class.getResource(assetPath(location)) != null;
    }

    public BufferedInputStream getStreamForResourceLocation(ResourceLocation location) {
        return new BufferedInputStream(Pixelmon.class.getResourceAsStream(assetPath(location)));
    }

    /** Loads Pixelmon's own translations. */
    public void init() {
        try (InputStream lang = Pixelmon.class.getResourceAsStream("/assets/pixelmon/lang/en_us.lang")) {
            LanguageMap.inject(LanguageMap.getInstance(), lang);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String assetPath(ResourceLocation location) {
        return "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }
}
