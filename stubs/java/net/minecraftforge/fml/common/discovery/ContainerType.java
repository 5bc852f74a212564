// Stand-in for the host: Forge's ContainerType.
package net.minecraftforge.fml.common.discovery;

public enum ContainerType {
    JAR, DIR
}
