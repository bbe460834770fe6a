// Stand-in for the older Forge ConfigCategory: properties by name, restart flag.
package net.minecraftforge.common.config;

import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory {
    final Map<String, Property> properties = new TreeMap<>();
    private boolean requiresMcRestart;

    public Property get(String key) {
        return properties.get(key);
    }

    public ConfigCategory setRequiresMcRestart(boolean requiresMcRestart) {
        this.requiresMcRestart = requiresMcRestart;
        return this;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }
}
