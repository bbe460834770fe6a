// Stand-in for BlastingRecipe: a blast furnace recipe.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Abstract here; Minecraft's class is concrete with a serializer.
 */
public abstract class BlastingRecipe extends AbstractCookingRecipe {
    public BlastingRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        super(IRecipeType.field_222151_c, id, group, ingredient, result, experience, cookTime);
    }
}
