// Stand-in for the host: Forge's FMLConstructionEvent, fired by the stand-in Loader.
package net.minecraftforge.fml.common.event;

public class FMLConstructionEvent {
}
