package mods.core.pokemon;

import java.io.File;

import net.minecraft.util.ResourceLocation;

/**
 * The mod's local resources folder as a resource pack: a location is the file <folder>/<domain>/<path>.
 */
public class MPResourceLoader {

    /** The local resources folder, relative to the game folder. */
    public static final String RESOURCES_FOLDER = "resources";

    public boolean func_110589_b(ResourceLocation location) {
        return new File(RESOURCES_FOLDER, location.func_110624_b() + "/" + location.func_110623_a()).isFile();
    }
}
