// Stand-in for Forge's AddReloadListenerEvent: collects reload listeners.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.IFutureReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<IFutureReloadListener> listeners = new ArrayList<>();

    public void addListener(IFutureReloadListener listener) {
        listeners.add(listener);
    }

    public List<IFutureReloadListener> getListeners() {
        // Returns the live list; Forge's event returns an immutable copy.
        return listeners;
    }
}
