// Stand-in for LanguageMap: en_us translations from the loaded mods' lang files.
package net.minecraft.util.text;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraftforge.fml.ModList;

public class LanguageMap {
    private static LanguageMap instance;
    private final Map<String, String> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static LanguageMap func_74808_a() {
        if (instance == null) {
            instance = new LanguageMap();
            ModList.get().forEachModContainer((id, mod) -> {
                try {
                    for (URL url : Collections.list(LanguageMap.class.getClassLoader().getResources("assets/" + id + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            instance.entries.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                } catch (java.io.IOException error) {
                    throw new IllegalStateException(error);
                }
            });
        }
        return instance;
    }

    public String func_230503_a_(String key) {
        return entries.getOrDefault(key, key);
    }
}
