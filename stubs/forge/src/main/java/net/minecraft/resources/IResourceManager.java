// Stand-in for IResourceManager: the loaded resources (none are read).
package net.minecraft.resources;

/**
 * Empty here; Minecraft's declares resource lookups.
 */
public interface IResourceManager {
}
