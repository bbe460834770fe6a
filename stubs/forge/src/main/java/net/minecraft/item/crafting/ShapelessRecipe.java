// Stand-in for ShapelessRecipe: each ingredient matched by one stack, in any slots.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ShapelessRecipe implements ICraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final ItemStack output;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack output, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.output = output;
        this.ingredients = ingredients;
    }

    @Override
    public boolean func_77569_a(CraftingInventory inventory, World world) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            // Greedy: each stack takes the first ingredient it fits for good, so ingredients [A or
            // B, A] with stacks A then B fail here; Minecraft searches for a full assignment and
            // matches.
            if (!stack.func_190926_b() && !left.remove(left.stream().filter(ingredient -> ingredient.test(stack)).findFirst().orElse(null))) {
                return false;
            }
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack func_77572_b(CraftingInventory inventory) {
        return output.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return IRecipeSerializer.field_222158_b;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return ingredients;
    }

    public String func_193358_e() {
        return group;
    }

    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            // Unchecked here; Minecraft skips ingredients with no items and rejects zero or more
            // than nine ingredients.
            JSONUtils.func_151214_t(json, "ingredients").forEach(ingredient -> ingredients.add(Ingredient.func_199802_a(ingredient)));
            return new ShapelessRecipe(id, JSONUtils.func_151219_a(json, "group", ""),
                    CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), true), ingredients);
        }

        @Override
        public ShapelessRecipe func_199426_a_(ResourceLocation id, PacketBuffer buffer) {
            String group = buffer.func_150789_c(32767);
            NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(buffer.func_150792_a(), Ingredient.field_193370_a);
            ingredients.replaceAll(empty -> Ingredient.func_199566_b(buffer));
            return new ShapelessRecipe(id, group, buffer.func_150791_c(), ingredients);
        }

        @Override
        public void func_199427_a_(PacketBuffer buffer, ShapelessRecipe recipe) {
            buffer.func_180714_a(recipe.group).func_150787_b(recipe.ingredients.size());
            recipe.ingredients.forEach(ingredient -> ingredient.func_199564_a(buffer));
            buffer.func_150788_a(recipe.output);
        }
    }
}
