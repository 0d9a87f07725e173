// Stand-in for the game; see README.
package net.minecraft.locale;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** The en_us translations of the loaded namespaces. */
public final class Language {
    private static Map<String, String> translations = Map.of();

    private Language() {}

    /** Reads assets/<namespace>/lang/en_us.json of each namespace, as the client does when its resources load. */
    public static void load(Collection<String> namespaces) {
        Map<String, String> loaded = new HashMap<>();
        for (String namespace : namespaces) {
            // Only en_us is read here; the game also loads the selected language over it.
            JsonObject lang = ResourceManager.readJson(ResourceLocation.fromNamespaceAndPath(namespace, "lang/en_us.json"));
            if (lang != null) lang.entrySet().forEach(entry -> loaded.put(entry.getKey(), entry.getValue().getAsString()));
        }
        translations = loaded;
    }

    /** The translation, or the key itself where no namespace has one. */
    public static String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
