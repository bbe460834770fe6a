// Stand-in for NeoForge's ModList: the mods the launcher was given.
package net.neoforged.fml;

import java.util.List;

public final class ModList {

    private static final ModList INSTANCE = new ModList();

    private List<String> modIds = List.of();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * NeoForge's ModList has no such setter; the loader fills it.
     */
    public void setModIds(List<String> modIds) {
        this.modIds = List.copyOf(modIds);
    }

    public List<String> getModIds() {
        return modIds;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
