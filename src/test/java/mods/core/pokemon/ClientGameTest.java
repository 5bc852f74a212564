/*
 * Runs the client side of the mod inside a game started by GameRunner and checks that Pixelmon's
 * lookups see the packs. buildGameFolder lays out that game folder through GameFolder. The
 * assertions depend on its contents: the pack files meltan.zip and zacian.jar, a local resources
 * folder holding Zacian's model and texture, and Pixelmon's bundled assets. Most lookups are
 * checked against a fallback order from the mp pack domain to the local morepokemon folder to
 * pixelmon. Two tests bake models by invoking Pixelmon's private handler, which rebuilds the
 * registry that the mixin extends.
 */
package mods.core.pokemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.client.models.smd.ValveStudioModel;
import com.pixelmonmod.pixelmon.entities.pixelmon.Entity2Client;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLoader;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;
import com.pixelmonmod.pixelmon.util.helpers.RCFileHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameRunner.class)
@GameRunner.Side("client")
public class ClientGameTest {

    public static void buildGameFolder(Path folder) throws IOException {
        GameFolder.build(folder);
    }

    /**
     * A test-only form whose suffix shows up in texture names, e.g. meltan-alola.
     */
    enum Form implements IEnumForm {
        Alola;

        @Override
        public String getFormSuffix() {
            return "-alola";
        }
    }

    @Test
    public void startsTheModWithTheClientProxy() {
        // The mod must be loaded, and its proxy must be exactly the client class, since
        // assertEquals compares the classes themselves.
        assertTrue(Loader.getMods().stream().anyMatch(mod -> mod instanceof PokeMon));
        assertEquals(ClientProxy.class, PokeMon.proxy.getClass());
    }

    @Test
    public void registersEachPackFileAndSkipsOtherFiles() {
        TreeSet<String> registered = new TreeSet<String>();
        for (ModContainer container : FMLClientHandler.instance().getResourcePackContainers()) {
            registered.add(container.getSource().getName());
        }
        // Only the .zip and .jar files of the pack folder may be registered. The TreeSet sorts the
        // names, so the comparison does not depend on registration order.
        assertEquals("[meltan.zip, zacian.jar]", registered.toString());
        // Every registered container must also appear in ClientProxy.containerMap under the same
        // file name.
        assertEquals(registered, new TreeSet<String>(ClientProxy.containerMap.keySet()));
    }

    @Test
    public void addsAModelConstantForEachSpeciesEntry() {
        // Six constants in all, with Meltan at ordinal 3, pin where the species entries land among
        // Pixelmon's constants in this setup.
        assertEquals(6, EnumPokemonModel.values().length);
        assertEquals(3, EnumPokemonModel.valueOf("Meltan").ordinal());
        assertEquals("mp:models/meltan/meltan.pqc", EnumPokemonModel.valueOf("Meltan").getModelLocation().toString());
    }

    @Test
    public void modelLocationComesFromPackThenLocalFolderThenPixelmon() {
        // One case per source: Meltan's model is in a pack, Zacian's in the local folder,
        // Eternatus resolves to Pixelmon's models/pokemon path, and an untouched constant keeps
        // its own location.
        assertEquals("mp:models/meltan/meltan.pqc", EnumPokemonModel.valueOf("Meltan").getModelLocation().toString());
        assertEquals("morepokemon:models/zacian/zacian.pqc", EnumPokemonModel.valueOf("Zacian").getModelLocation().toString());
        assertEquals("pixelmon:models/pokemon/eternatus/eternatus.pqc", EnumPokemonModel.valueOf("Eternatus").getModelLocation().toString());
        assertEquals("pixelmon:models/pokemon/bulbasaur/bulbasaur.pqc", EnumPokemonModel.Bulbasaur.getModelLocation().toString());
    }

    @Test
    public void addsTheLegendaryEntriesOnly() {
        // The legendary entry is added while Pixelmon's own legendaries stay in the list, and a
        // non-legendary entry stays out.
        assertTrue(EnumSpecies.legendaries.contains(EnumSpecies.Zacian));
        assertTrue(EnumSpecies.legendaries.contains(EnumSpecies.Mewtwo));
        assertFalse(EnumSpecies.legendaries.contains(EnumSpecies.Meltan));
    }

    @Test
    public void guiSpritesComeFromThePacks() {
        // Dex sprites take the dex number as file name; 808 is Meltan's.
        assertEquals("mp:textures/sprites/pokemon/808.png", GuiResources.sprite("808").toString());
        assertEquals("mp:textures/sprites/shinypokemon/808.png", GuiResources.shinySprite("808").toString());
        assertEquals("mp:textures/pokemon/meltan.png", GuiResources.getPokemonSprite(EnumSpecies.Meltan, 0, Gender.Male, "", false).toString());
        // A shiny sprite that no pack provides falls back to Pixelmon's shinypokemon folder,
        // whatever the gender.
        assertEquals("pixelmon:textures/shinypokemon/meltan.png",
                GuiResources.getPokemonSprite(new Pokemon(EnumSpecies.Meltan, 0, Gender.Female, "", true)).toString());
    }

    @Test
    public void entityTexturesTakeFormCustomTextureAndShiny() {
        // The form suffix comes before the custom name. The shiny Alola texture with a null custom
        // name is found only under pixelmon.
        assertEquals("mp:textures/pokemon/meltan-alola-halloween.png",
                Entity2Client.getTextureFor(EnumSpecies.Meltan, Form.Alola, Gender.Male, "halloween", false).toString());
        assertEquals("pixelmon:textures/pokemon/shiny/meltan-alola.png",
                Entity2Client.getTextureFor(EnumSpecies.Meltan, Form.Alola, Gender.Male, null, true).toString());
        // getOGTexture follows the same path with no custom name.
        assertEquals("pixelmon:textures/pokemon/shiny/meltan.png",
                Entity2Client.getOGTexture(EnumSpecies.Meltan, EnumNoForm.NoForm, Gender.Male, true).toString());
    }

    @Test
    public void textureComesFromPackThenLocalFolderThenPixelmon() {
        // The plain entity texture follows the same three-step fallback as models.
        assertEquals("mp:textures/pokemon/meltan.png", texture(EnumSpecies.Meltan));
        assertEquals("morepokemon:textures/pokemon/zacian.png", texture(EnumSpecies.Zacian));
        assertEquals("pixelmon:textures/pokemon/bulbasaur.png", texture(EnumSpecies.Bulbasaur));
    }

    @Test
    public void resourceExistsWhenPixelmonOrAPackHasIt() {
        // Existence counts Pixelmon and the packs only. Zacian's local texture under morepokemon
        // counts as absent here, and so does a Pixelmon file asked for under mp.
        assertTrue(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("mp", "stats/Meltan.json")));
        assertTrue(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("pixelmon", "stats/Bulbasaur.json")));
        assertFalse(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("mp", "stats/Bulbasaur.json")));
        assertFalse(Pixelmon.proxy.resourceLocationExists(new ResourceLocation("morepokemon", "textures/pokemon/zacian.png")));
    }

    @Test
    public void streamsForEachDomain() throws IOException {
        // The pack file is read and compared whole. Missing resources give a null stream rather
        // than an exception.
        assertEquals("{\"id\": 808, \"stats\": {\"HP\": 46}}", read(new ResourceLocation("mp", "stats/Meltan.json")));
        assertTrue(read(new ResourceLocation("pixelmon", "stats/Bulbasaur.json")).contains("\"id\": 1"));
        assertNull(Pixelmon.proxy.getStreamForResourceLocation(new ResourceLocation("mp", "stats/Bulbasaur.json")));
        assertNull(Pixelmon.proxy.getStreamForResourceLocation(new ResourceLocation("morepokemon", "textures/pokemon/zacian.png")));
    }

    @Test
    public void pixelmonInitStillRunsAndTheModLoadsNoLangFile() {
        // Pixelmon's translations still load, but no name key exists for Meltan, so
        // translateToLocal returns the key unchanged.
        assertEquals("Bulbasaur", I18n.translateToLocal("pixelmon.bulbasaur.name"));
        assertEquals("pixelmon.meltan.name", I18n.translateToLocal("pixelmon.meltan.name"));
    }

    @Test
    public void rcFileHelperFindsClassPathAndLocalFiles() throws Exception {
        // A classpath resource resolves to a real file ending in assets/pixelmon/...; a local one
        // resolves to an absolute path under resources/; a location found only in a pack gives
        // null.
        Path pixelmon = RCFileHelper.pathFromResourceLocation(new ResourceLocation("pixelmon", "stats/Bulbasaur.json"));
        assertTrue(pixelmon.endsWith(Paths.get("assets/pixelmon/stats/Bulbasaur.json")));
        assertTrue(Files.isRegularFile(pixelmon));
        assertEquals(Paths.get("resources/morepokemon/models/zacian/zacian.pqc").toAbsolutePath(),
                RCFileHelper.pathFromResourceLocation(new ResourceLocation("morepokemon", "models/zacian/zacian.pqc")));
        assertNull(RCFileHelper.pathFromResourceLocation(new ResourceLocation("mp", "models/meltan/meltan.pqc")));
    }

    @Test
    public void smdSubResourcesSitBesideTheModel() {
        // A sub-resource sits beside the model in its pack, while walk.smd, which the pack lacks,
        // resolves under pixelmon:models/meltan/ instead.
        ValveStudioModel model = new ValveStudioModel(new ResourceLocation("mp", "models/meltan/meltan.pqc"));
        assertEquals("mp:models/meltan/meltan.smd", model.getResource("meltan.smd").toString());
        assertEquals("pixelmon:models/meltan/walk.smd", model.getResource("walk.smd").toString());
    }

    @Test
    public void baseStatsComeFromThePacksBesidePixelmons() throws IOException {
        // The stats file holds only id and stats, so a pokemon of Meltan shows that the species
        // was filled in while loading.
        BaseStats meltan = BaseStatsLoader.getBaseStatsFromAssets(EnumSpecies.Meltan);
        assertEquals(EnumSpecies.Meltan, meltan.pokemon);
        assertEquals(46, (int) meltan.stats.get("HP"));
        assertEquals(1, BaseStatsLoader.getBaseStatsFromAssets(EnumSpecies.Bulbasaur).id);
    }

    @Test
    public void attacksOfThePacksComeBesidePixelmons() {
        // Expects Pixelmon's attacks first and then each pack's, in pack order, and the later
        // lookup by name finds a pack attack.
        AttackBase.loadAllAttacks();
        List<String> names = new ArrayList<String>();
        for (AttackBase attack : AttackBase.getAllAttacks()) {
            names.add(attack.attackName);
        }
        assertEquals("[Tackle, Vine Whip, Flash Cannon, Behemoth Blade]", names.toString());
        assertEquals(100, AttackBase.getAttackBase("Behemoth Blade").basePower);
    }

    @Test
    public void atlasGetsThePacksTexturesAndBakingRebuildsTheRegistry() throws Exception {
        TextureMap atlas = new TextureMap();
        ((com.pixelmonmod.pixelmon.client.ClientProxy) Pixelmon.proxy).loadSpritesToAtlas(new TextureStitchEvent.Pre(atlas));
        // Pack textures become sprites named without textures/ and .png; Pixelmon's own textures
        // are not added by this handler.
        assertNotNull(atlas.func_110572_b("mp:pokemon/meltan"));
        assertNotNull(atlas.func_110572_b("mp:sprites/shinypokemon/808"));
        assertNull(atlas.func_110572_b("pixelmon:items/pokeballs/pokeball"));
        // Baking after stitching must keep Pixelmon's own models in the rebuilt registry.
        bakeModels();
        assertNotNull(PixelmonModelRegistry.getModel(EnumSpecies.Bulbasaur, EnumNoForm.NoForm));
    }

    @Test
    public void bakingGivesEachSpeciesEntryAModelHolder() throws Exception {
        // Every species entry gets a holder whose model resolves sub-resources in its own pack;
        // Zamazenta, which has no entry, gets none.
        bakeModels();
        assertEquals("mp:models/meltan/meltan.smd",
                PixelmonModelRegistry.getModel(EnumSpecies.Meltan, EnumNoForm.NoForm).getModel().getResource("meltan.smd").toString());
        assertNotNull(PixelmonModelRegistry.getModel(EnumSpecies.Zacian, EnumNoForm.NoForm));
        assertNull(PixelmonModelRegistry.getModel(EnumSpecies.Zamazenta, EnumNoForm.NoForm));
    }

    private static String texture(EnumSpecies species) {
        // The plain lookup: male, no form, empty custom name, not shiny.
        return Entity2Client.getTextureFor(species, EnumNoForm.NoForm, Gender.Male, "", false).toString();
    }

    private static String read(ResourceLocation location) throws IOException {
        // Only called for resources that exist, since the loop reads the stream without checking
        // it for null.
        try (InputStream in = Pixelmon.proxy.getStreamForResourceLocation(location)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** As Forge's event bus calls Pixelmon's private handler. */
    private static void bakeModels() throws Exception {
        // Looks up Pixelmon's ClientProxy by its full name, because the mod's own ClientProxy in
        // this package has the same simple name.
        Method bakeModels = com.pixelmonmod.pixelmon.client.ClientProxy.class.getDeclaredMethod("bakeModels", ModelBakeEvent.class);
        bakeModels.setAccessible(true);
        bakeModels.invoke(Pixelmon.proxy, new ModelBakeEvent());
    }
}
