/*
 * Launches the client without a buildGameFolder, so the working folder stays emptied, and expects
 * the game itself to create the pack folder while registering no resource pack containers.
 */
package mods.core.pokemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraftforge.fml.client.FMLClientHandler;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameRunner.class)
@GameRunner.Side("client")
public class EmptyGameTest {

    @Test
    public void startsInAnEmptyGameFolderAndAddsNothing() {
        assertTrue(Files.isDirectory(Paths.get("morepokemon-pack")));
        assertTrue(FMLClientHandler.instance().getResourcePackContainers().isEmpty());
        // Three and four are the counts the enums declare (Articuno is counted once in the set),
        // so an empty pack folder adds nothing to either.
        assertEquals(3, EnumPokemonModel.values().length);
        assertEquals(4, EnumSpecies.legendaries.size());
    }
}
