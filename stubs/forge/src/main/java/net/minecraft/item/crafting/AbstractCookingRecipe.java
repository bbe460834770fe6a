// Stand-in for AbstractCookingRecipe: slot 0 against one ingredient gives the result.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractCookingRecipe implements IRecipe<IInventory> {
    private final IRecipeType<?> type;
    private final ResourceLocation id;
    private final String group;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookTime;

    public AbstractCookingRecipe(IRecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient,
                                 ItemStack result, float experience, int cookTime) {
        this.type = type;
        this.id = id;
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookTime = cookTime;
    }

    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return ingredient.test(inventory.func_70301_a(0));
    }

    @Override
    public ItemStack func_77572_b(IInventory inventory) {
        return result.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return true;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
        ingredients.add(ingredient);
        return ingredients;
    }

    @Override
    public ItemStack func_77571_b() {
        return result;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return type;
    }

    public String func_193358_e() {
        return group;
    }

    public float func_222138_b() {
        return experience;
    }

    public int func_222137_e() {
        return cookTime;
    }
}
