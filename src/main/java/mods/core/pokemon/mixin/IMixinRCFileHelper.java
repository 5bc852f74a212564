/*
 * Invoker accessor for RCFileHelper's resourceToPath; MixinRCFileHelper casts an RCFileHelper
 * instance to this interface to turn a resource URL into a Path.
 */
package mods.core.pokemon.mixin;

import com.pixelmonmod.pixelmon.util.helpers.RCFileHelper;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RCFileHelper.class)
public interface IMixinRCFileHelper {

    @Invoker(remap = false)
    Path callResourceToPath(final URL resourceUrl) throws IOException, URISyntaxException;

}
