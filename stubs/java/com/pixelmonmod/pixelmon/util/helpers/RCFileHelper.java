// Stand-in for the host: Pixelmon's helper that turns a resource into a file system path.
package com.pixelmonmod.pixelmon.util.helpers;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import net.minecraft.util.ResourceLocation;

public class RCFileHelper {

    public static Path pathFromResourceLocation(ResourceLocation resource) throws URISyntaxException, IOException {
        URL url = RCFileHelper.class.getResource("/assets/" + resource.func_110624_b() + "/" + resource.func_110623_a());
        return url == null ? null : new RCFileHelper().resourceToPath(url);
    }

    private Path resourceToPath(URL resource) throws IOException, URISyntaxException {
        URI uri = resource.toURI();
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.getFileSystem(uri);
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
            }
        }
        return Paths.get(uri);
    }
}
