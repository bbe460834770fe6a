// Stand-in for Base Metals' config: its Fantasy Level is the launcher's setting basemetals.contentMode.
package zone.moddev.mc.basemetals.config;

import java.util.Locale;

public final class BaseMetalsConfig {

    private BaseMetalsConfig() {}

    public static Mode activeMode() {
        String level = System.getProperty("basemetals.contentMode");
        if (level == null) {
            throw new IllegalStateException("Base Metals has no Fantasy Level set");
        }
        return Mode.valueOf(level.toUpperCase(Locale.ROOT));
    }

    public enum Mode {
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
