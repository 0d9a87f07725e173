// Stand-in for the game; see README.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** The resources the loaded mods and the game ship, found on the class path under assets/<namespace>/. */
public final class ResourceManager {
    private ResourceManager() {}

    /** Where the resource is, or null when nobody ships it. */
    public static URL getResource(ResourceLocation location) {
        // The game gives an Optional here, not a nullable URL.
        return ResourceManager.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
    }

    /** The resource read as a JSON object, or null when nobody ships it. */
    public static JsonObject readJson(ResourceLocation location) {
        URL url = getResource(location);
        if (url == null) return null;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
