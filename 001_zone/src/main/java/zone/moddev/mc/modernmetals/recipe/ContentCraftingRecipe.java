/*
 * Wraps a vanilla shapeless recipe so the content policy can switch it off at use time. Both
 * serializer read paths delegate to the vanilla shapeless serializer and wrap its result, so
 * recipes from JSON and from the network both carry the gate. Matching, assembling and the special
 * flag each call allowed(), which consults the active policy on every call rather than once at
 * load.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

import zone.moddev.mc.modernmetals.config.ContentPolicy;

/**
 * Shapeless {@code modernmetals:content_crafting} recipes, gated by the {@link ContentPolicy} as
 * {@link LegacySmeltingRecipe} is: an excluded result never matches, crafts nothing and is special.
 */
public final class ContentCraftingRecipe extends ShapelessRecipe {

    /**
     * One shared instance; its registry name is what makes this type appear among the recipe
     * serializer keys the client test lists.
     */
    public static final IRecipeSerializer<ContentCraftingRecipe> SERIALIZER = new Serializer();

    public ContentCraftingRecipe(final ShapelessRecipe recipe) {
        // Copies the four values the shapeless constructor needs from the parsed recipe, so
        // ingredients, group, id and result stay identical and only the gate is added.
        super(recipe.func_199560_c(), recipe.func_193358_e(), recipe.func_77571_b(), recipe.func_192400_c());
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return SERIALIZER;
    }

    @Override
    public boolean func_77569_a(final CraftingInventory inventory, final World world) {
        // The policy check comes first, so an excluded recipe never reaches ingredient matching.
        return allowed() && super.func_77569_a(inventory, world);
    }

    @Override
    public ItemStack func_77572_b(final CraftingInventory inventory) {
        return allowed() ? super.func_77572_b(inventory) : ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return !allowed();
    }

    private boolean allowed() {
        // The policy is keyed by the result item's registry id as text, for example
        // "modernmetals:aluminum_arrow". Because it is read fresh on each call, a change of policy
        // applies without a reload.
        return ContentPolicy.active().allows(func_77571_b().func_77973_b().getRegistryName().toString());
    }

    /** Reads and writes the vanilla shapeless form; registered under {@code modernmetals:content_crafting}. */
    private static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<ContentCraftingRecipe> {

        Serializer() {
            // This name is the type used in JSON, as in {'type':'modernmetals:content_crafting',
            // ...}.
            setRegistryName("modernmetals", "content_crafting");
        }

        @Override
        public ContentCraftingRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) {
            return new ContentCraftingRecipe(IRecipeSerializer.field_222158_b.func_199425_a_(id, json));
        }

        @Override
        public ContentCraftingRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) {
            return new ContentCraftingRecipe(IRecipeSerializer.field_222158_b.func_199426_a_(id, buffer));
        }

        @Override
        public void func_199427_a_(final PacketBuffer buffer, final ContentCraftingRecipe recipe) {
            // Writing uses the vanilla writer unchanged, so reading the buffer back and wrapping
            // it gives an equal recipe; the client test's round trip relies on this.
            IRecipeSerializer.field_222158_b.func_199427_a_(buffer, recipe);
        }
    }
}
