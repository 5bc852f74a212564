package mods.core.pokemon;

import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The server's proxy and the client's base. The server has nothing to do at these stages: the packs
 * are read when first used (PokeDataList) and only the client registers them as resource packs.
 */
public class CommonProxy {

    public void construction(FMLConstructionEvent event) {
    }

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
