// Stand-in for OreSpawn's world-settings registry: config screens other mods offer on OreSpawn's world settings.
package zone.moddev.mc.orespawn.api.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public final class WorldSettingsExtensionRegistry {

    private static final Map<String, Function<Screen, Screen>> CONFIG_SCREENS = new LinkedHashMap<>();

    private WorldSettingsExtensionRegistry() {}

    public static void registerConfigScreen(String modId, Function<Screen, Screen> factory) {
        CONFIG_SCREENS.put(modId, factory);
    }

    public static Optional<Function<Screen, Screen>> configScreen(String modId) {
        return Optional.ofNullable(CONFIG_SCREENS.get(modId));
    }
}
