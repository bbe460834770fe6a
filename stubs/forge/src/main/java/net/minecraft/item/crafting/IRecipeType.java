// Stand-in for IRecipeType: a named kind of recipe.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
    IRecipeType<ICraftingRecipe> field_222149_a = func_222147_a("crafting");
    IRecipeType<FurnaceRecipe> field_222150_b = func_222147_a("smelting");
    IRecipeType<BlastingRecipe> field_222151_c = func_222147_a("blasting");

    /**
     * Unlike Minecraft, the type is not put into a registry.
     */
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String key) {
        return new IRecipeType<T>() {
            @Override
            public String toString() {
                return key;
            }
        };
    }
}
