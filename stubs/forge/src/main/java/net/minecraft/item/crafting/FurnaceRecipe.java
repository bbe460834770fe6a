// Stand-in for FurnaceRecipe: a smelting recipe.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Abstract here; Minecraft's class is concrete with a serializer.
 */
public abstract class FurnaceRecipe extends AbstractCookingRecipe {
    public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        super(IRecipeType.field_222150_b, id, group, ingredient, result, experience, cookTime);
    }
}
