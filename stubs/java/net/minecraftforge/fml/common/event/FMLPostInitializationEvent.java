// Stand-in for the host: Forge's FMLPostInitializationEvent, fired by the stand-in Loader.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
