// Stand-in for the host: Forge's FMLPreInitializationEvent, fired by the stand-in Loader.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
