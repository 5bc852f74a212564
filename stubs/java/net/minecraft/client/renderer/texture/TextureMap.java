// Stand-in for the host: Minecraft 1.12's TextureMap, keeping the sprites registered before stitching.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {

    private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new HashMap<String, TextureAtlasSprite>();

    /** registerSprite */
    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        String name = location.toString();
        TextureAtlasSprite sprite = mapRegisteredSprites.get(name);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(name);
            mapRegisteredSprites.put(name, sprite);
        }
        return sprite;
    }

    /** getAtlasSprite: null stands for the missing texture */
    public TextureAtlasSprite func_110572_b(String iconName) {
        return mapRegisteredSprites.get(iconName);
    }
}
