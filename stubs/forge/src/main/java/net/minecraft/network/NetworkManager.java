// Stand-in for NetworkManager: a connection over a netty channel; sends and closes.
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import net.minecraft.util.text.ITextComponent;

public class NetworkManager {
    private final Channel channel;
    private ITextComponent terminationReason;

    public NetworkManager(Channel channel) {
        this.channel = channel;
    }

    public Channel channel() {
        return channel;
    }

    public void func_179288_a(IPacket<?> packet, GenericFutureListener<? extends Future<? super Void>> listener) {
        // Writes even when the channel is closed; Minecraft queues the packet until it is open.
        channel.writeAndFlush(packet).addListener(listener);
    }

    public void func_150718_a(ITextComponent message) {
        if (channel.isOpen()) {
            terminationReason = message;
            channel.close();
        }
    }

    public ITextComponent func_150730_f() {
        return terminationReason;
    }
}
