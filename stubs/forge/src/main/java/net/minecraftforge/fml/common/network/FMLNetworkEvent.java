// Stand-in for the older FMLNetworkEvent: a peer's channel registrations.
package net.minecraftforge.fml.common.network;

import java.util.Set;

import net.minecraft.network.NetworkManager;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge's FMLNetworkEvent is generic over the net handler and also offers getHandler; here the
 * type argument binds nothing.
 */
public class FMLNetworkEvent extends Event {
    public static class CustomPacketRegistrationEvent<S> extends FMLNetworkEvent {
        private final NetworkManager manager;
        private final Set<String> registrations;
        private final String operation;
        private final Side side;

        public CustomPacketRegistrationEvent(NetworkManager manager, Set<String> registrations, String operation, Side side) {
            this.manager = manager;
            this.registrations = registrations;
            this.operation = operation;
            this.side = side;
        }

        public NetworkManager getManager() {
            return manager;
        }

        public Set<String> getRegistrations() {
            return registrations;
        }

        public String getOperation() {
            return operation;
        }

        public Side getSide() {
            return side;
        }
    }
}
