// Stand-in for NeoForge's ModConfig: one config file of a mod, <modid>-<type>.toml in the config folder.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {

    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Reads the file (or starts one), puts back the default of any missing or invalid value, and writes it back. */
    public Path load(Path configDir) {
        Path path = configDir.resolve(fileName);
        try {
            Files.createDirectories(configDir);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        file.load();
        if (spec.correct(file) || !Files.exists(path)) {
            file.save();
        }
        return path;
    }

    /**
     * Only COMMON here; NeoForge also has CLIENT, SERVER and STARTUP configs.
     */
    public enum Type {
        COMMON
    }
}
