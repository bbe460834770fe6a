// Stand-in for Minecraft's HolderLookup: only the provider type that parsing is handed.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {}
}
