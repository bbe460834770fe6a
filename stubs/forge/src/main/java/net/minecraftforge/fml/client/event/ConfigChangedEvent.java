// Stand-in for the older Forge ConfigChangedEvent: a mod's config changed.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also carries configID and the world-running and restart flags.
 */
public class ConfigChangedEvent extends Event {
    private final String modID;

    public ConfigChangedEvent(String modID) {
        this.modID = modID;
    }

    public String getModID() {
        return modID;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID) {
            super(modID);
        }
    }
}
