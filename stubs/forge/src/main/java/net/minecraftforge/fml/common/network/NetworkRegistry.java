// Stand-in for the older NetworkRegistry: the channel names this side announces.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.fml.relauncher.Side;

public enum NetworkRegistry {
    INSTANCE;

    private final Set<String> channels = new LinkedHashSet<>();

    public void newEventDrivenChannel(String name) {
        channels.add(name);
    }

    /**
     * Ignores side, unlike Forge, which keeps per-side channels.
     */
    public Set<String> channelNamesFor(Side side) {
        return channels;
    }
}
