/*
 * Names the two Fantasy Levels and converts them to and from config text.
 */
package zone.moddev.mc.modernmetals.config;

import java.util.Locale;

/**
 * The Fantasy Level. HIGH_FANTASY keeps every recipe; LOW_FANTASY restricts implausible content.
 */
public enum ContentMode {
    HIGH_FANTASY,
    LOW_FANTASY;

    /**
     * Reads a level by its name in any case, such as "low_fantasy". Any other value throws.
     */
    public static ContentMode parse(String value) {
        // Trims and uppercases with the root locale, so " Low_Fantasy " gives LOW_FANTASY; a null
        // value throws NullPointerException.
        return valueOf(value.trim().toUpperCase(Locale.ROOT));
    }

    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
