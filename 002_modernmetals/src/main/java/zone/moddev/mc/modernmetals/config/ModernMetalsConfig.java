/*
 * Declares the common config spec with three values and works out which content mode applies. When
 * basemetals is loaded, its config class is reached by reflection and this mod follows its mode.
 * If that lookup fails, the local contentMode value is used instead.
 */
package zone.moddev.mc.modernmetals.config;

import java.lang.reflect.Method;

import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.ModConfigSpec;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ModernMetalsConfig {

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.EnumValue<ContentMode> CONTENT_MODE;
    public static final ModConfigSpec.BooleanValue VILLAGER_TRADES;
    public static final ModConfigSpec.BooleanValue MOLTEN_METAL_BURNS;

    private static final String BASE_METALS = "basemetals";
    private static final String BASE_METALS_CONFIG =
            "zone.moddev.mc.basemetals.config.BaseMetalsConfig";

    static {
        // Each define call returns the handle stored in a static field. build() then produces the
        // finished spec, so every value must be defined before it.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        CONTENT_MODE = builder
                .translation("modernmetals.configuration.contentMode")
                .comment(
                        "HIGH_FANTASY keeps every recipe.",
                        "LOW_FANTASY restricts implausible equipment and structures. "
                                + "Existing items remain usable.",
                        "When Base Metals is installed, its Fantasy Level is used instead.")
                .worldRestart()
                .defineEnum("contentMode", ContentMode.HIGH_FANTASY);

        VILLAGER_TRADES = builder
                .translation("modernmetals.configuration.villagerTrades")
                .comment("Let blacksmiths trade Modern Metals ingots and equipment.")
                .define("villagerTrades", true);

        MOLTEN_METAL_BURNS = builder
                .translation("modernmetals.configuration.moltenMetalBurns")
                .comment("Molten metal sets creatures alight and burns them, as lava does.")
                .define("moltenMetalBurns", true);

        SPEC = builder.build();
    }

    private ModernMetalsConfig() {}

    /**
     * baseMetalsMode runs again on each call without caching, so a failing lookup logs a warning
     * every time.
     */
    public static ContentMode activeMode() {
        if (ModList.get().isLoaded(BASE_METALS)) {
            ContentMode inherited = baseMetalsMode();
            if (inherited != null) {
                return inherited;
            }
        }
        return CONTENT_MODE.get();
    }

    public static boolean inheritsBaseMetals() {
        // Runs the same reflective lookup as activeMode, so both agree at the moment of the call.
        return ModList.get().isLoaded(BASE_METALS) && baseMetalsMode() != null;
    }

    private static ContentMode baseMetalsMode() {
        try {
            // The class is found by name at runtime, so there is no compile-time dependency. A
            // missing class or method, or a name that is not a String, ends in the catch and
            // returns null.
            Class<?> config = Class.forName(BASE_METALS_CONFIG);
            Method activeMode = config.getMethod("activeMode");
            Object mode = activeMode.invoke(null);
            Method name = mode.getClass().getMethod("serializedName");
            // The Base Metals mode is matched through its serialized name via ContentMode.parse.
            return ContentMode.parse((String) name.invoke(mode));
        } catch (ReflectiveOperationException | ClassCastException exception) {
            ModernMetals.LOGGER.warn(
                    "Could not read the Base Metals Fantasy Level; "
                            + "using Modern Metals' own",
                    exception);
            return null;
        }
    }
}
