// Stand-in for the library's CrusherRecipeRegistry: no cache here, so clearing is a no-op.
package com.jalneren.lib.registry;

public class CrusherRecipeRegistry {
    private static final CrusherRecipeRegistry INSTANCE = new CrusherRecipeRegistry();

    public static CrusherRecipeRegistry getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
    }
}
