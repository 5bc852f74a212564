/*
 * Declares the Forge mod with id mp and forwards each of its four lifecycle events unchanged to
 * the proxy chosen for the running side. Forge fills the proxy field before these handlers run,
 * and every handler depends on that.
 */
package mods.core.pokemon;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod: each lifecycle event goes to the proxy of the side.
 */
@Mod(modid = "mp", version = "1")
public class PokeMon {

    /**
     * The client gets a ClientProxy instance; a server gets the plain CommonProxy, whose handlers
     * do nothing.
     */
    @SidedProxy(clientSide = "mods.core.pokemon.ClientProxy", serverSide = "mods.core.pokemon.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void construction(FMLConstructionEvent event) {
        proxy.construction(event);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
