// Stand-in for the host: Forge's FMLClientHandler, which keeps the containers added as resource packs.
package net.minecraftforge.fml.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.ModContainer;

public class FMLClientHandler {

    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private final List<ModContainer> resourcePackContainers = new ArrayList<ModContainer>();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public void addModAsResource(ModContainer container) {
        resourcePackContainers.add(container);
    }

    public List<ModContainer> getResourcePackContainers() {
        return resourcePackContainers;
    }
}
