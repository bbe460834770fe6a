// Stand-in for IPacket: a packet.
package net.minecraft.network;

/**
 * Empty here; Minecraft's IPacket declares read, write and process methods.
 */
public interface IPacket<T> {
}
