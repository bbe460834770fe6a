// Stand-in for Forge's ModConfig: a mod's <modid>-<type>.toml, loaded, corrected, saved.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;
    private CommentedFileConfig configData;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    public void save() {
        configData.save();
    }

    /** The loader's part: reads (or creates) the file, corrects and saves it, and binds it to the spec. */
    public void load(Path configDir) {
        configData = CommentedFileConfig.builder(configDir.resolve(fileName)).sync().preserveInsertionOrder()
                .writingMode(WritingMode.REPLACE).build();
        configData.load();
        if (spec.correct(configData)) {
            configData.save();
        }
        spec.setConfig(configData);
    }

    /**
     * Only COMMON here; Forge also defines CLIENT and SERVER.
     */
    public enum Type {
        COMMON
    }

    public static class Loading extends Event {
        private final ModConfig config;

        public Loading(ModConfig config) {
            this.config = config;
        }

        public ModConfig getConfig() {
            return config;
        }
    }
}
