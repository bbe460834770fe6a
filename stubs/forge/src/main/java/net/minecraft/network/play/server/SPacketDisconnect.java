// Stand-in for SPacketDisconnect: tells a client why it is disconnected.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class SPacketDisconnect implements IPacket<Object> {
    private final ITextComponent reason;

    public SPacketDisconnect(ITextComponent reason) {
        this.reason = reason;
    }

    public ITextComponent func_149165_c() {
        return reason;
    }
}
