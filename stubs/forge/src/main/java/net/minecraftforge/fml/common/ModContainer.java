// Stand-in for the older Forge ModContainer: a mod's version.
package net.minecraftforge.fml.common;

public interface ModContainer {
    String getVersion();
}
