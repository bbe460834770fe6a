/*
 * Wraps the parent blasting recipe so that match, assembly and the func_192399_d check all first
 * ask ContentPolicy.active() about the registry name of the item behind func_77571_b(). A nested
 * Serializer builds instances from JSON or a packet buffer and writes them back. When the id is
 * not allowed, func_77569_a returns false without consulting the parent, func_77572_b returns
 * ItemStack.field_190927_a and func_192399_d returns true. When it is allowed, the first two defer
 * to the parent.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.BlastingRecipe;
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
 * Legacy {@code modernmetals:legacy_blasting} blasting-furnace recipes, gated by the
 * {@link ContentPolicy} just like their smelting equivalents. See {@link LegacySmeltingRecipe}.
 */
public final class LegacyBlastingRecipe extends BlastingRecipe {

    public LegacyBlastingRecipe(final ResourceLocation id, final String group, final Ingredient ingredient, final ItemStack result,
                                final float experience, final int cookingTime) {
        super(id, group, ingredient, result, experience, cookingTime);
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        // The codec returned is the shared static kept on CrushingRecipe, not a new Serializer.
        return CrushingRecipe.LEGACY_BLASTING_SERIALIZER;
    }

    @Override
    public boolean func_77569_a(final IInventory inventory, final World world) {
        // The policy is checked first, so the parent's ingredient test never runs for a disallowed
        // id.
        return allowed() && super.func_77569_a(inventory, world);
    }

    @Override
    public ItemStack func_77572_b(final IInventory inventory) {
        return allowed() ? super.func_77572_b(inventory) : ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return !allowed();
    }

    private boolean allowed() {
        // Builds the id string from the item's registry name on every call, so the policy is asked
        // again for each match, assembly and func_192399_d query.
        return ContentPolicy.active().allows(func_77571_b().func_77973_b().getRegistryName().toString());
    }

    /**
     * JSON/packet codec for {@link LegacyBlastingRecipe}; registered under {@code modernmetals:legacy_blasting}.
     */
    public static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<LegacyBlastingRecipe> {

        public Serializer() {
            setRegistryName("modernmetals", "legacy_blasting");
        }

        @Override
        public LegacyBlastingRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) {
            // JSON keys with literal fallbacks: empty group, 0.0 experience and 200 for
            // cookingtime; ingredient and result have none.
            final String group = JSONUtils.func_151219_a(json, "group", "");
            final Ingredient ingredient = Ingredient.func_199802_a(json.get("ingredient"));
            final ItemStack result = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), true);
            final float experience = JSONUtils.func_151221_a(json, "experience", 0.0F);
            final int cookingTime = JSONUtils.func_151208_a(json, "cookingtime", 200);
            return new LegacyBlastingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        @Override
        public LegacyBlastingRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) {
            // Reads fields in exactly the order func_199427_a_ writes them: group (capped at
            // Short.MAX_VALUE), ingredient, result, float, int. Changing one side alone
            // desynchronises the stream.
            final String group = buffer.func_150789_c(Short.MAX_VALUE);
            final Ingredient ingredient = Ingredient.func_199566_b(buffer);
            final ItemStack result = buffer.func_150791_c();
            final float experience = buffer.readFloat();
            final int cookingTime = buffer.func_150792_a();
            return new LegacyBlastingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        @Override
        public void func_199427_a_(final PacketBuffer buffer, final LegacyBlastingRecipe recipe) {
            buffer.func_180714_a(recipe.func_193358_e());
            // Only the first ingredient is written, matching the single ingredient read back.
            recipe.func_192400_c().get(0).func_199564_a(buffer);
            buffer.func_150788_a(recipe.func_77571_b());
            buffer.writeFloat(recipe.func_222138_b());
            buffer.func_150787_b(recipe.func_222137_e());
        }
    }
}
