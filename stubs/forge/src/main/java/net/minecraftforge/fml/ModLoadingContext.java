// Stand-in for Forge's ModLoadingContext: the mod being loaded.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Null until set, so calls before then fail; Forge falls back to the minecraft container.
     */
    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        this.activeContainer = container;
    }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
        activeContainer.registerExtensionPoint(point, extension);
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        activeContainer.addConfig(new ModConfig(type, spec, activeContainer));
    }
}
