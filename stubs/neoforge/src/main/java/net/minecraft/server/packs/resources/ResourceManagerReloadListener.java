// Stand-in for Minecraft's ResourceManagerReloadListener: a reload listener that runs in one step.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener extends PreparableReloadListener {

    void onResourceManagerReload(ResourceManager resources);
}
