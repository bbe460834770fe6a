/*
 * Gives each test class a fresh game: start empties the working directory's config folder,
 * optionally writes the common config, then launches on the chosen side. read checks files the
 * launch left under config, so it follows start; id builds names in this mod's namespace.
 */
package zone.moddev.mc.modernmetals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.Launcher;

/** Starts part 002 in a fresh game folder (the working directory), with the given common config. */
final class GameFolder {

    private GameFolder() {}

    static ModContainer start(Dist side, String commonConfig, String... otherMods) throws Exception {
        Path config = Path.of("config");
        if (Files.exists(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                // Reverse order deletes each file before the folder holding it, since a folder
                // must be empty before it can be deleted.
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(file);
                }
            }
        }
        // With null the config folder is left absent.
        if (commonConfig != null) {
            Files.createDirectories(config);
            Files.writeString(config.resolve("modernmetals-common.toml"), commonConfig);
        }
        return Launcher.launch(side, List.of(otherMods)).get(0);
    }

    static String read(String file) throws IOException {
        return Files.readString(Path.of("config", file));
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, path);
    }
}
