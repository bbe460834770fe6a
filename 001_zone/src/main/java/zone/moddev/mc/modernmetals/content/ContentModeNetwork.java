/*
 * Advertises the local Fantasy Level by registering one of two channel names, and checks the
 * channels a peer registers. register reads ContentPolicy.active() once, so it must run after the
 * policy is initialized, or it advertises high fantasy. checkMode compares the peer's marker
 * channel with the local level. If the marker is missing, doubled or different, it stops reading
 * from the connection and closes it with a message.
 */
package zone.moddev.mc.modernmetals.content;

import java.util.Set;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** Disconnects connections whose Fantasy Level differs from the local one or cannot be determined. */
public final class ContentModeNetwork {

    private static final String HIGH = "ModernMetals|High";
    private static final String LOW = "ModernMetals|Low";

    private ContentModeNetwork() { }

    public static void register() {
        NetworkRegistry.INSTANCE.newEventDrivenChannel(
                ContentPolicy.active().lowFantasy() ? LOW : HIGH);
        MinecraftForge.EVENT_BUS.register(new ContentModeNetwork());
    }

    @SubscribeEvent
    public void checkMode(final FMLNetworkEvent.CustomPacketRegistrationEvent<?> event) {
        final Set<String> channels = event.getRegistrations();
        // Only REGISTER operations whose channel set includes FML|HS are checked; all other
        // registration packets are ignored.
        if (!"REGISTER".equals(event.getOperation()) || !channels.contains("FML|HS")) {
            return;
        }
        final boolean localLow = ContentPolicy.active().lowFantasy();
        final boolean remoteLow = channels.contains(LOW);
        final boolean remoteHigh = channels.contains(HIGH);
        final boolean server = event.getSide().isServer();
        final ITextComponent message;
        // Neither or both markers means the peer's level cannot be told. The server side builds a
        // plain English message, while the client side uses a translation key.
        if (remoteLow == remoteHigh) {
            message = server
                    ? new TextComponentString("Modern Metals could not check the Fantasy Level. "
                    + "Use the same Modern Metals build on the server and client.")
                    : new TextComponentTranslation("config.modernmetals.connection.protocol");
        } else if (remoteLow != localLow) {
            // serverLow always names the server's level, whichever side runs this, so the message
            // lists the server's level and then the client's. For example, a low server and a high
            // client give (low_fantasy, high_fantasy).
            final boolean serverLow = server ? localLow : remoteLow;
            message = new TextComponentTranslation("config.modernmetals.connection.mismatch",
                    modeLabel(serverLow), modeLabel(!serverLow));
        } else {
            return;
        }

        final NetworkManager manager = event.getManager();
        // Reading is switched off first, so no further packets from this peer are handled before
        // the close.
        manager.channel().config().setAutoRead(false);
        if (server) {
            // The server passes the disconnect packet along with a completion callback, and that
            // callback closes the connection with the same message.
            manager.func_179288_a(new SPacketDisconnect(message), future ->
                    manager.func_150718_a(message));
        } else {
            manager.func_150718_a(message);
        }
    }

    private static ITextComponent modeLabel(final boolean low) {
        return new TextComponentTranslation("config.modernmetals.content_mode."
                + (low ? "low_fantasy" : "high_fantasy"));
    }
}
