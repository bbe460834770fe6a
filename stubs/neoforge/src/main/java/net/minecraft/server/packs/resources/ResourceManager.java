// Stand-in for Minecraft's ResourceManager: data packs are not read here.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
