/*
 * Makes a furnace recipe whose availability follows ContentPolicy.active(). A private check turns
 * the registry name of the item behind func_77571_b() into text and feeds it to the policy, and
 * the three overrides consult it before, or instead of, the parent. A nested Serializer turns JSON
 * or a packet buffer into instances and writes them back to packets. Its read and write methods
 * mirror each other field for field.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

import zone.moddev.mc.modernmetals.config.ContentPolicy;

/**
 * Legacy {@code modernmetals:legacy_smelting} furnace recipes, gated by the {@link ContentPolicy}.
 *
 * <p>When the policy excludes the result, {@link #func_77569_a} never matches, {@link #func_77572_b}
 * yields an empty stack, and {@link #func_192399_d()} keeps the recipe out of the recipe book.
 */
public final class LegacySmeltingRecipe extends FurnaceRecipe {

    public LegacySmeltingRecipe(final ResourceLocation id, final String group, final Ingredient ingredient, final ItemStack result,
                                final float experience, final int cookingTime) {
        super(id, group, ingredient, result, experience, cookingTime);
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        // Points at the shared static on CrushingRecipe, the same codec whose write method is
        // defined below.
        return CrushingRecipe.LEGACY_SMELTING_SERIALIZER;
    }

    @Override
    public boolean func_77569_a(final IInventory inventory, final World world) {
        // Short-circuits: when the policy says no, the parent's ingredient check is skipped
        // entirely.
        return allowed() && super.func_77569_a(inventory, world);
    }

    @Override
    public ItemStack func_77572_b(final IInventory inventory) {
        // When disallowed, returns the empty-stack constant without calling the parent.
        return allowed() ? super.func_77572_b(inventory) : ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        // Inverted sense: a disallowed id returns true here, an allowed one returns false.
        return !allowed();
    }

    private boolean allowed() {
        // The id reaches the policy as namespace:path text from ResourceLocation.toString, re-read
        // on every call.
        return ContentPolicy.active().allows(func_77571_b().func_77973_b().getRegistryName().toString());
    }

    /**
     * JSON/packet codec for {@link LegacySmeltingRecipe}; registered under
     * {@code modernmetals:legacy_smelting}.
     */
    public static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<LegacySmeltingRecipe> {

        public Serializer() {
            setRegistryName("modernmetals", "legacy_smelting");
        }

        @Override
        public LegacySmeltingRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) {
            // Missing group, experience or cookingtime fall back to empty text, 0.0 and 200.
            // Ingredient and result have no fallback, and the result goes through
            // CraftingHelper.getItemStack with true.
            final String group = JSONUtils.func_151219_a(json, "group", "");
            final Ingredient ingredient = Ingredient.func_199802_a(json.get("ingredient"));
            final ItemStack result = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), true);
            final float experience = JSONUtils.func_151221_a(json, "experience", 0.0F);
            final int cookingTime = JSONUtils.func_151208_a(json, "cookingtime", 200);
            return new LegacySmeltingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        @Override
        public LegacySmeltingRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) {
            // Field order must stay identical to func_199427_a_: group string (at most
            // Short.MAX_VALUE), ingredient, result, float experience, int cooking time.
            final String group = buffer.func_150789_c(Short.MAX_VALUE);
            final Ingredient ingredient = Ingredient.func_199566_b(buffer);
            final ItemStack result = buffer.func_150791_c();
            final float experience = buffer.readFloat();
            final int cookingTime = buffer.func_150792_a();
            return new LegacySmeltingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        @Override
        public void func_199427_a_(final PacketBuffer buffer, final LegacySmeltingRecipe recipe) {
            buffer.func_180714_a(recipe.func_193358_e());
            // Writes only index 0 of the ingredient list, which is all func_199426_a_ reads back.
            recipe.func_192400_c().get(0).func_199564_a(buffer);
            buffer.func_150788_a(recipe.func_77571_b());
            buffer.writeFloat(recipe.func_222138_b());
            buffer.func_150787_b(recipe.func_222137_e());
        }
    }
}
