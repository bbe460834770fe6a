// Stand-in for Base Metals' basemetals:crushing recipe, there when basemetals is: slot 0 gives the result.
package zone.moddev.mc.basemetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.*;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

public final class BaseMetalsCrushingRecipe extends AbstractCookingRecipe {
    public static final IRecipeSerializer<BaseMetalsCrushingRecipe> SERIALIZER = new Serializer();

    private BaseMetalsCrushingRecipe(ResourceLocation id, Ingredient input, ItemStack output) {
        super(IRecipeType.func_222147_a("basemetals:crushing"), id, "", input, output, 0, 0);
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return SERIALIZER;
    }

    private static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<BaseMetalsCrushingRecipe> {
        Serializer() {
            setRegistryName("basemetals", "crushing");
        }

        @Override
        public BaseMetalsCrushingRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            return new BaseMetalsCrushingRecipe(id, Ingredient.func_199802_a(json.get("ingredient")),
                    CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), true));
        }

        @Override
        public BaseMetalsCrushingRecipe func_199426_a_(ResourceLocation id, PacketBuffer buffer) {
            return new BaseMetalsCrushingRecipe(id, Ingredient.func_199566_b(buffer), buffer.func_150791_c());
        }

        @Override
        public void func_199427_a_(PacketBuffer buffer, BaseMetalsCrushingRecipe recipe) {
            recipe.func_192400_c().get(0).func_199564_a(buffer);
            buffer.func_150788_a(recipe.func_77571_b());
        }
    }
}
