// Stand-in for the library's MaterialConfigOptions: a material id and option defaults.
package com.jalneren.lib.util;

public class MaterialConfigOptions {
    private final String identifier;
    final boolean enabled;
    final boolean fluid;
    final boolean traits;

    public MaterialConfigOptions(String identifier, boolean first, boolean enabled, boolean fluid, boolean traits, boolean last) {
        this.identifier = identifier;
        this.enabled = enabled;
        this.fluid = fluid;
        this.traits = traits;
    }

    public String getIdentifier() {
        return identifier;
    }
}
