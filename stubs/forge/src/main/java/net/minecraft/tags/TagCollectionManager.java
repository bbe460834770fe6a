// Stand-in for TagCollectionManager: the tags in force (none until set).
package net.minecraft.tags;

public class TagCollectionManager {
    private static ITagCollectionSupplier manager = ITagCollectionSupplier.func_242209_a(id -> null, id -> null);

    public static ITagCollectionSupplier func_242178_a() {
        return manager;
    }

    public static void func_242183_a(ITagCollectionSupplier tags) {
        manager = tags;
    }
}
