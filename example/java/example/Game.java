/*
 * Exercises the mod's hooks into Pixelmon from a launcher entry point and prints every outcome
 * without asserting anything. main first reports the side, the registered pack containers,
 * Pixelmon's legendary list and the loaded attack names. On the client it then fills a fresh
 * texture atlas and invokes the private model-baking handler by reflection, so the per-species
 * checks later find registered sprites and model holders. For each species entry it queries model,
 * translation, textures, resource existence and streams, file paths, base stats and, on the
 * client, GUI sprites, atlas sprites and the model holder, each through show.
 */
package example;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelHolder;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.entities.pixelmon.Entity2Client;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLoader;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.util.helpers.RCFileHelper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import mods.core.pokemon.PokeDataList;
import mods.core.pokemon.json.PokeMonData;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.ModContainer;

/**
 * The example: the game that the launcher starts once the mods are loaded. It makes the calls
 * through which Pixelmon reaches each of the mod's jobs, for every species entry of the packs, and
 * prints each result.
 */
public class Game {

    public static void main(String[] args) throws Exception {
        // The side is decided by the proxy's class: only a ClientProxy instance counts as client,
        // and every client-only step below is skipped otherwise.
        boolean client = Pixelmon.proxy instanceof ClientProxy;
        System.out.println("side: " + (client ? "client" : "server"));
        for (ModContainer container : FMLClientHandler.instance().getResourcePackContainers()) {
            System.out.println("pack registered: " + container.getSource() + " (" + container.getName() + ")");
        }
        System.out.println("legendaries: " + EnumSpecies.legendaries);
        // Attacks must be loaded before getAllAttacks is read, or the printed list reflects
        // whatever was loaded earlier.
        AttackBase.loadAllAttacks();
        List<String> attacks = new ArrayList<String>();
        for (AttackBase attack : AttackBase.getAllAttacks()) {
            attacks.add(attack.attackName);
        }
        System.out.println("attacks: " + attacks);

        // One atlas serves both the stitching step here and the per-species atlas lookups below;
        // on the server nothing is added to it.
        TextureMap atlas = new TextureMap();
        if (client) {
            ((ClientProxy) Pixelmon.proxy).loadSpritesToAtlas(new TextureStitchEvent.Pre(atlas));
            // Forge's event bus reaches Pixelmon's private handler the same way
            Method bakeModels = ClientProxy.class.getDeclaredMethod("bakeModels", ModelBakeEvent.class);
            // setAccessible is required because the handler is private; getDeclaredMethod only
            // finds it when asked on ClientProxy itself, not on a superclass.
            bakeModels.setAccessible(true);
            bakeModels.invoke(Pixelmon.proxy, new ModelBakeEvent());
        }

        // Entries come in pack order. The valueOf call below runs outside show, so a name that
        // EnumSpecies lacks throws and ends main.
        for (final PokeMonData data : PokeDataList.pokeMonDataMap.values()) {
            final EnumSpecies species = EnumSpecies.valueOf(data.name);
            final String lowerName = data.name.toLowerCase(Locale.ROOT);
            System.out.println("== " + data.name + " (dex " + data.dex + ")");
            // model and texture are kept because the location loops below test both of them.
            final ResourceLocation model = show("model constant", () -> EnumPokemonModel.valueOf(data.name).getModelLocation());
            show("translation", () -> I18n.translateToLocal("pixelmon." + lowerName + ".name"));
            final ResourceLocation texture = show("entity texture", () -> Entity2Client.getTextureFor(species, EnumNoForm.NoForm, Gender.Male, "", false));
            show("entity texture, custom", () -> Entity2Client.getTextureFor(species, EnumNoForm.NoForm, Gender.Male, "halloween", false));
            show("original shiny texture", () -> Entity2Client.getOGTexture(species, EnumNoForm.NoForm, Gender.Male, true));
            // Each of the two locations gets an existence check and a full read, so a pack and a
            // fallback location can be compared side by side.
            for (final ResourceLocation location : new ResourceLocation[]{texture, model}) {
                show("exists " + location, () -> Pixelmon.proxy.resourceLocationExists(location));
                show("stream " + location, () -> {
                    try (InputStream in = Pixelmon.proxy.getStreamForResourceLocation(location)) {
                        int size = 0;
                        // The null test in the loop condition turns a missing resource into the
                        // result none instead of an exception; try-with-resources skips close when
                        // the resource is null.
                        while (in != null && in.read() >= 0) {
                            size++;
                        }
                        return in == null ? "none" : size + " bytes";
                    }
                });
            }
            // The same path is also asked under the morepokemon domain, e.g.
            // mp:models/meltan/meltan.pqc and morepokemon:models/meltan/meltan.pqc, to compare a
            // pack location with a local-folder one.
            for (final ResourceLocation location : new ResourceLocation[]{model, new ResourceLocation("morepokemon", model.func_110623_a())}) {
                show("RCFileHelper path of " + location, () -> RCFileHelper.pathFromResourceLocation(location));
            }
            show("base stats", () -> {
                BaseStats stats = BaseStatsLoader.getBaseStatsFromAssets(species);
                return stats.pokemon + " " + stats.stats;
            });
            if (client) {
                // Sprite names use the dex number padded to three digits, e.g. dex 8 gives 008
                // while 808 stays 808.
                final String dex = String.format("%03d", data.dex);
                show("sprite", () -> GuiResources.sprite(dex));
                show("shiny sprite", () -> GuiResources.shinySprite(dex));
                show("pokemon sprite", () -> GuiResources.getPokemonSprite(species, 0, Gender.Male, "", false));
                show("pokemon sprite, shiny", () -> GuiResources.getPokemonSprite(new Pokemon(species, 0, Gender.Male, "", true)));
                // Drops the leading textures/ and the trailing .png to get the name that stitching
                // registers, e.g. mp:textures/pokemon/meltan.png becomes mp:pokemon/meltan.
                final String spriteName = texture.func_110624_b() + ":" + texture.func_110623_a().replaceFirst("^textures/", "").replaceFirst("\\.png$", "");
                show("atlas sprite " + spriteName, () -> {
                    TextureAtlasSprite sprite = atlas.func_110572_b(spriteName);
                    return sprite == null ? "missing" : "registered";
                });
                // A holder exists only after the baking step above; when there is none, the
                // sub-resource query is skipped.
                final PixelmonModelHolder holder = PixelmonModelRegistry.getModel(species, EnumNoForm.NoForm);
                System.out.println("model holder: " + (holder == null ? "none" : "registered"));
                if (holder != null) {
                    show("SMD sub-resource", () -> holder.getModel().getResource(lowerName + ".smd"));
                }
            }
        }
    }

    /**
     * Runs one query and prints the label with its result. Any exception is printed instead and
     * turned into null, so later steps that use a returned value must cope with null.
     */
    private static <T> T show(String label, Callable<T> call) {
        try {
            T result = call.call();
            System.out.println(label + ": " + result);
            return result;
        } catch (Exception e) {
            System.out.println(label + ": failed, " + e);
            return null;
        }
    }
}
