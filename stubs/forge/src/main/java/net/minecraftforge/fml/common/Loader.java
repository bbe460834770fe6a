// Stand-in for the older Forge Loader: the loaded mods by id.
package net.minecraftforge.fml.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader instance() {
        return INSTANCE;
    }

    public Map<String, ModContainer> getIndexedModList() {
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        ModList.get().forEachModContainer(mods::put);
        return mods;
    }
}
