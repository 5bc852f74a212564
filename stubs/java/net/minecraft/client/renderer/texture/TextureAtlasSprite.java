// Stand-in for the host: Minecraft 1.12's TextureAtlasSprite, reduced to its name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {

    protected final String iconName;

    protected TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    /** getIconName */
    public String func_94215_i() {
        return iconName;
    }
}
