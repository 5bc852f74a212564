// Stand-in for the host: Forge's ModContainer, with the members the mod uses.
package net.minecraftforge.fml.common;

import java.io.File;

public interface ModContainer {

    String getName();

    File getSource();

    void bindMetadata(MetadataCollection mc);
}
