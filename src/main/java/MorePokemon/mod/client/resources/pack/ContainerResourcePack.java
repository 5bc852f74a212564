/*
 * Serves resources out of one pack zip, where a location maps to the entry assets/<domain>/<path>.
 * The nested Container is the Forge mod container for that pack file, and the resource pack reads
 * the container's zip field directly, so every pack object depends on an already built Container.
 * Existence checks and stream opening share a single entry lookup.
 */
package MorePokemon.mod.client.resources.pack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.MetadataCollection;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.discovery.ModCandidate;

/**
 * The resource pack of one pack file: a location is the zip entry assets/<domain>/<path>, as in
 * Minecraft's resource packs.
 */
public class ContainerResourcePack {

    private final Container container;

    public ContainerResourcePack(Container container) {
        this.container = container;
    }

    /**
     * True exactly when the lookup finds a header, e.g. mp:stats/Meltan.json asks for the entry
     * assets/mp/stats/Meltan.json.
     */
    public boolean func_110589_b(ResourceLocation location) {
        return entry(location) != null;
    }

    /**
     * A missing entry throws FileNotFoundException naming the location and pack file instead of
     * returning null; zip4j's ZipException is wrapped so callers only deal with IOException.
     */
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        FileHeader header = entry(location);
        if (header == null) {
            throw new FileNotFoundException(location + " in " + container.getSource());
        }
        try {
            return container.zip.getInputStream(header);
        } catch (ZipException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns null both when the zip has no such entry and when the zip itself cannot be read.
     */
    private FileHeader entry(ResourceLocation location) {
        try {
            return container.zip.getFileHeader("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        } catch (ZipException e) {
            // not a readable zip: it holds nothing
            return null;
        }
    }

    /**
     * The mod container of one pack file, named after the mod class, whose resource pack is
     * ContainerResourcePack.
     */
    public static class Container implements ModContainer {

        private final String className;
        private final ModCandidate candidate;
        private final Map<String, String> metadata;
        /**
         * Shared with the enclosing resource pack, which opens its entries through this field.
         */
        private final ZipFile zip;
        private final String description;
        /**
         * Stays null until Forge calls bindMetadata.
         */
        private MetadataCollection metadataCollection;

        public Container(String className, ModCandidate candidate, Map<String, String> metadata, ZipFile zip, String description) {
            this.className = className;
            this.candidate = candidate;
            this.metadata = metadata;
            this.zip = zip;
            this.description = description;
        }

        @Override
        public String getName() {
            // The display name is the description passed in, not the class name.
            return description;
        }

        @Override
        public File getSource() {
            // The source is the candidate's file, whose name identifies the pack file, e.g.
            // meltan.zip.
            return candidate.getModContainer();
        }

        @Override
        public void bindMetadata(MetadataCollection mc) {
            this.metadataCollection = mc;
        }
    }
}
