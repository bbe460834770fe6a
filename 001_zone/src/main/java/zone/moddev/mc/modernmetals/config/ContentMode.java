/*
 * Lists two Fantasy Levels and maps them to and from text: serializedName lowercases the constant
 * with Locale.ROOT, and parse compares input text against those names without regard to case.
 */
package zone.moddev.mc.modernmetals.config;

import java.util.Locale;

/** The Fantasy Level, stored by its lowercase name. */
public enum ContentMode {
    HIGH_FANTASY,
    LOW_FANTASY;

    /** Any case is accepted; anything else is refused. */
    public static ContentMode parse(String value) {
        // For example, "Low_Fantasy" matches low_fantasy and yields LOW_FANTASY. A null value
        // matches nothing, because equalsIgnoreCase(null) is false, so it ends in the exception.
        for (ContentMode mode : values()) {
            if (mode.serializedName().equalsIgnoreCase(value)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Unknown Fantasy Level: " + value);
    }

    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
