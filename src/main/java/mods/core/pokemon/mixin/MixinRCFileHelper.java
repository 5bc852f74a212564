/*
 * Replaces RCFileHelper.pathFromResourceLocation so that resources are first looked up through
 * RCFileHelperHelper and then turned into a Path by RCFileHelper's own resourceToPath.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.util.helpers.RCFileHelper;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Path;

import mods.core.pokemon.helper.RCFileHelperHelper;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(RCFileHelper.class)
public abstract class MixinRCFileHelper
{

    /**
     * A null from RCFileHelperHelper.resource gives a null Path; otherwise its result goes through
     * toURI and toURL, and a new RCFileHelper is cast to the invoker interface to call
     * resourceToPath.
     */
    @Overwrite(remap = false)
    public static Path pathFromResourceLocation(ResourceLocation resource) throws URISyntaxException, IOException { return RCFileHelperHelper.resource(resource) != null ? ((IMixinRCFileHelper)new RCFileHelper()).callResourceToPath(RCFileHelperHelper.resource(resource).toURI().toURL()) : null; }

}
