// Stand-in for the host: Forge's ModelBakeEvent, fired once models are baked.
package net.minecraftforge.client.event;

public class ModelBakeEvent {
}
