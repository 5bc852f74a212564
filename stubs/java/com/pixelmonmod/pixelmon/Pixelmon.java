// Stand-in for the host: Pixelmon's @Mod class, reduced to what the mod hooks and the calls its stages make.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "pixelmon", name = "Pixelmon", version = "stand-in")
public class Pixelmon {

    @SidedProxy(clientSide = "com.pixelmonmod.pixelmon.client.ClientProxy", serverSide = "com.pixelmonmod.pixelmon.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        PixelmonItemsHeld.load();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
