package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;

import mods.core.pokemon.PokeDataList;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;

/**
 * Pixelmon's client events: the packs' textures go into the atlas, and baking rebuilds the model
 * registry (to which MixinPixelmonModelRegistry adds the packs' species).
 */
public class ClientProxyHelper {

    /** A pack entry <domain>/textures/<name>.png becomes the sprite <domain>:<name>. */
    public static void loadSpritesToAtlas(TextureStitchEvent.Pre event) {
        for (String entry : PokeDataList.zipfileslist) {
            int slash = entry.indexOf('/');
            if (slash > 0 && entry.startsWith("textures/", slash + 1) && entry.endsWith(".png")) {
                String name = entry.substring(slash + 1 + "textures/".length(), entry.length() - ".png".length());
                event.getMap().func_174942_a(new ResourceLocation(entry.substring(0, slash), name));
            }
        }
    }

    public static void bakeModels(ModelBakeEvent event) {
        PixelmonModelRegistry.init();
    }
}
