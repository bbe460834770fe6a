// Stand-in for the older Forge Property: a value, comment, lang key and restart flag.
package net.minecraftforge.common.config;

public class Property {
    final String name;
    final char type;
    String value;
    String comment;
    String[] validValues;
    private String languageKey;
    private boolean requiresMcRestart;
    boolean changed;

    Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getString() {
        return value;
    }

    /**
     * Forge's version returns the default for text other than true or false in any case, while
     * this one reads such text as false.
     */
    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    public void set(String value) {
        this.value = value;
        this.changed = true;
    }

    public Property setLanguageKey(String languageKey) {
        this.languageKey = languageKey;
        return this;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public Property setRequiresMcRestart(boolean requiresMcRestart) {
        this.requiresMcRestart = requiresMcRestart;
        return this;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }

    /** Display names are for the config screen, which is not modelled. */
    public Property setValidValuesDisplay(String[] validValuesDisplay) {
        return this;
    }
}
