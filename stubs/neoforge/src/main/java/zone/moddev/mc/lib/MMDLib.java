// Stand-in for MMDLib's entry point: loads the material definitions each loaded mod ships as
// data/<modid>/mmdlib/materials.json (name to hardness, strength, magic, color and tool_harvest_level).
package zone.moddev.mc.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import zone.moddev.mc.lib.common.types.MMDMaterial;

public final class MMDLib {

    private static Map<ResourceLocation, LoadedMaterial> loaded;

    private MMDLib() {}

    public static synchronized Map<ResourceLocation, LoadedMaterial> loadedMaterials() {
        if (loaded == null) {
            loaded = new LinkedHashMap<>();
            ModList.get().getModIds().forEach(MMDLib::load);
        }
        return Collections.unmodifiableMap(loaded);
    }

    private static void load(String modId) {
        try (InputStream in = MMDLib.class.getClassLoader()
                .getResourceAsStream("data/" + modId + "/mmdlib/materials.json")) {
            if (in == null) {
                return;
            }
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(entry -> {
                        JsonObject stats = entry.getValue().getAsJsonObject();
                        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, entry.getKey());
                        loaded.put(id, new LoadedMaterial(id, new MMDMaterial(entry.getKey(), new MMDMaterial.Properties(
                                stats.get("hardness").getAsDouble(), stats.get("strength").getAsDouble(),
                                stats.get("magic").getAsDouble(), stats.get("color").getAsInt(),
                                stats.get("tool_harvest_level").getAsInt()))));
                    });
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public record LoadedMaterial(ResourceLocation id, MMDMaterial material) {}
}
