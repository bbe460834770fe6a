// Stand-in for Base Metals' config: Fantasy Level from -Dbasemetals.contentMode.
package zone.moddev.mc.basemetals.config;

import java.util.Locale;

public final class BaseMetalsConfig {
    private BaseMetalsConfig() {
    }

    public static ContentMode activeMode() {
        return ContentMode.valueOf(System.getProperty("basemetals.contentMode", "high_fantasy").trim().toUpperCase(Locale.ROOT));
    }

    public enum ContentMode {
        HIGH_FANTASY,
        LOW_FANTASY;

        public String serializedName() {
            return name().toLowerCase(Locale.ROOT);
        }

        @Override
        public String toString() {
            return serializedName();
        }
    }
}
