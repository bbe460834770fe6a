// Stand-in for IResourceManagerReloadListener: a reload listener.
package net.minecraft.resources;

public interface IResourceManagerReloadListener extends IFutureReloadListener {
    @Override
    default void func_215226_a(IResourceManager manager) {
        // Called directly here; Minecraft defers it to the game executor.
        func_195410_a(manager);
    }

    void func_195410_a(IResourceManager manager);
}
