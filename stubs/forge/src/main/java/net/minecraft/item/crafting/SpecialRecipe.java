// Stand-in for SpecialRecipe: a special crafting recipe, over IInventory as 001's plate repair overrides it.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Minecraft's SpecialRecipe is an ICraftingRecipe over CraftingInventory.
 */
public abstract class SpecialRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;

    public SpecialRecipe(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222149_a;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }
}
