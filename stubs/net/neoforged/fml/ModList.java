// Stand-in for the game; see README.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the loaded mods. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> mods = new LinkedHashSet<>();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }

    public Set<String> getMods() {
        return mods;
    }

    void add(String modId) {
        mods.add(modId);
    }
}
