// Stand-in for IFutureReloadListener: runs on a data reload.
package net.minecraft.resources;

public interface IFutureReloadListener {
    /**
     * Synchronous here; Minecraft's reload returns a CompletableFuture and takes executors.
     */
    void func_215226_a(IResourceManager manager);
}
