// Stand-in for Minecraft's PreparableReloadListener: something that runs when data reloads.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {}
