/*
 * Builds the common config spec, taking the Fantasy Level default from an older ModernMetals.cfg
 * when one exists. It keeps a snapshot of the mode and the config object from the first load.
 * ContentPolicy reads that snapshot, while saveMode writes a new value to the file that is read
 * into the snapshot at the next start.
 */
package zone.moddev.mc.modernmetals.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ModernMetalsConfig {

    /**
     * Matches a line such as S:contentMode = low_fantasy anywhere in the file, ignoring case and
     * surrounding spaces.
     */
    private static final Pattern LEGACY_MODE = Pattern.compile(
            "(?im)^\\s*S:contentMode\\s*=\\s*(high_fantasy|low_fantasy)\\s*$");

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> CONTENT_MODE;
    public static final ForgeConfigSpec.BooleanValue VILLAGER_TRADES;

    private static String activeMode = "high_fantasy";
    private static ModConfig loadedConfig;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // legacyMode runs while this class initializes, and the validator accepts only the exact
        // lowercase names.
        CONTENT_MODE = builder
                .comment("Fantasy Level for installations without Base Metals. Restart to apply.")
                .worldRestart()
                .define("contentMode", legacyMode(), value ->
                        "high_fantasy".equals(value) || "low_fantasy".equals(value));
        VILLAGER_TRADES = builder
                .comment("Allow blacksmiths to trade Modern Metals items.")
                .worldRestart()
                .define("villagerTrades", true);
        SPEC = builder.build();
    }

    private ModernMetalsConfig() {
    }

    /**
     * A missing file, no matching line or a read error all fall back to high_fantasy.
     */
    private static String legacyMode() {
        Path legacy = FMLPaths.CONFIGDIR.get().resolve("ModernMetals.cfg");
        if (Files.isRegularFile(legacy)) {
            try {
                Matcher matcher = LEGACY_MODE.matcher(
                        new String(Files.readAllBytes(legacy), StandardCharsets.UTF_8));
                if (!matcher.find()) {
                    return "high_fantasy";
                }
                return ContentMode.parse(matcher.group(1)).serializedName();
            } catch (IOException error) {
                ModernMetals.LOGGER.warn("Could not import Fantasy Level from {}", legacy, error);
            }
        }
        return "high_fantasy";
    }

    public static void onConfigLoading(ModConfig.Loading event) {
        // Only the first load of this spec is kept, so later reloads leave activeMode unchanged
        // until a restart.
        if (event.getConfig().getSpec() == SPEC && loadedConfig == null) {
            loadedConfig = event.getConfig();
            activeMode = CONTENT_MODE.get();
        }
    }

    public static String activeMode() {
        return activeMode;
    }

    public static void saveMode(String mode) {
        // Requires onConfigLoading to have stored the config first; activeMode is not updated
        // here.
        loadedConfig.getConfigData().set(CONTENT_MODE.getPath(), mode);
        loadedConfig.save();
    }
}
