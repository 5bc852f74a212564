/*
 * Launches the server side over the folder GameFolder builds and checks that the mod stays off the
 * client paths. It expects the mod's own common proxy and no pack containers, and it expects
 * Pixelmon's resource calls and model locations to stay unchanged for pack content.
 */
package mods.core.pokemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameRunner.class)
@GameRunner.Side("server")
public class ServerGameTest {

    public static void buildGameFolder(Path folder) throws IOException {
        GameFolder.build(folder);
    }

    @Test
    public void startsTheModWithTheCommonProxyAndRegistersNoPack() {
        // Unqualified, CommonProxy resolves to this package's class, not Pixelmon's, since only
        // Pixelmon itself is imported.
        assertEquals(CommonProxy.class, PokeMon.proxy.getClass());
        assertTrue(FMLClientHandler.instance().getResourcePackContainers().isEmpty());
    }

    @Test
    public void streamsGoThroughTheModAndExistenceStaysPixelmons() {
        assertNull(Pixelmon.proxy.getStreamForResourceLocation(new ResourceLocation("mp", "stats/Meltan.json")));
        assertFalse(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("mp", "stats/Meltan.json")));
        assertTrue(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "stats/Bulbasaur.json")));
    }

    @Test
    public void listedEntryThatNoContainerHoldsStaysWithPixelmon() {
        // EnumPokemonModel declares three constants, so a Meltan constant must be added during
        // launch; even with its entry listed, its location keeps Pixelmon's
        // pixelmon:models/pokemon/ form.
        assertTrue(PokeDataList.zipfileslist.contains("mp/models/meltan/meltan.pqc"));
        assertEquals("pixelmon:models/pokemon/meltan/meltan.pqc", EnumPokemonModel.valueOf("Meltan").getModelLocation().toString());
    }
}
