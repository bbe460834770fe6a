/*
 * Recipe type that turns the item in slot 0 of an inventory into a fixed output stack, plus a
 * MOD-bus hook that registers its serializer together with the others in one call. From JSON,
 * Serializer builds a CrushingRecipe unless the basemetals mod is loaded; in that case it rewrites
 * the JSON as a basemetals:crushing recipe and lets RecipeManager build that instead. Over the
 * network the ingredient and the output stack are written and read in the same order.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistryEntry;

@Mod.EventBusSubscriber(modid = "modernmetals", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CrushingRecipe implements IRecipe<IInventory>
{
    public static final ResourceLocation TYPE_ID = new ResourceLocation("modernmetals", "crushing");

    /**
     * Every CrushingRecipe reports this type, which is named by TYPE_ID's string.
     */
    public static final IRecipeType<CrushingRecipe> TYPE = IRecipeType.func_222147_a(TYPE_ID.toString());

    /**
     * Typed as a serializer of IRecipe<?> rather than of CrushingRecipe, because its JSON read may
     * return a Base Metals recipe.
     */
    public static final IRecipeSerializer<IRecipe<?>> SERIALIZER = new Serializer();

    public static final IRecipeSerializer<LegacySmeltingRecipe> LEGACY_SMELTING_SERIALIZER
            = new LegacySmeltingRecipe.Serializer();

    public static final IRecipeSerializer<LegacyBlastingRecipe> LEGACY_BLASTING_SERIALIZER
            = new LegacyBlastingRecipe.Serializer();

    public static final IRecipeSerializer<PlateRepairRecipe> PLATE_REPAIR_SERIALIZER
            = new PlateRepairRecipe.Serializer();

    private final ResourceLocation id;

    private final Ingredient input;

    private final ItemStack output;

    public CrushingRecipe(
        final ResourceLocation id, final Ingredient input, final ItemStack output)
    {
        this.id = id;
        this.input = input;
        // Stored as a copy, and copied again on the way out, so no caller can change the recipe's
        // output through a stack it passed in or got back.
        this.output = output.func_77946_l();
    }

    @SubscribeEvent
    public static void register(final RegistryEvent.Register<IRecipeSerializer<?>> event)
    {
        // Runs inside the same registry event, before the serializers are handed to the registry.
        NonEmptyTagCondition.register();
        event.getRegistry().registerAll(
                SERIALIZER,
                LEGACY_SMELTING_SERIALIZER,
                LEGACY_BLASTING_SERIALIZER,
                PLATE_REPAIR_SERIALIZER,
                ContentCraftingRecipe.SERIALIZER);
    }

    @Override
    public boolean func_77569_a(final IInventory inventory, final World world)
    {
        // Only slot 0 is tested: an inventory with no slots never matches, and the other slots are
        // ignored.
        return inventory.func_70302_i_() > 0 && input.test(inventory.func_70301_a(0));
    }

    @Override
    public ItemStack func_77572_b(final IInventory inventory)
    {
        return output.func_77946_l();
    }

    @Override
    public boolean func_194133_a(final int width, final int height)
    {
        // Any grid with at least one cell fits; a grid 0 wide or 0 high does not.
        return width * height >= 1;
    }

    @Override
    public ItemStack func_77571_b()
    {
        return output.func_77946_l();
    }

    @Override
    public ResourceLocation func_199560_c()
    {
        return id;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b()
    {
        return SERIALIZER;
    }

    @Override
    public IRecipeType<CrushingRecipe> func_222127_g()
    {
        return TYPE;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c()
    {
        // Single-element list holding the one input, built fresh on each call.
        final NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
        ingredients.add(input);
        return ingredients;
    }

    @Override
    public boolean func_192399_d()
    {
        return true;
    }

    public static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
        implements IRecipeSerializer<IRecipe<?>>
    {
        /**
         * Private, so SERIALIZER is the only instance; its registry name is TYPE_ID, which a
         * recipe JSON's "type" must name to reach it.
         */
        private Serializer()
        {
            this.setRegistryName(TYPE_ID);
        }

        @Override
        public IRecipe<?> func_199425_a_(
            final ResourceLocation id, final JsonObject json)
        {
            // Defer to Base Metals' crushing recipe type when that mod is present.
            if (ModList.get().isLoaded("basemetals"))
            {
                // Only ingredient and result are carried over; any other field of the original
                // JSON is dropped.
                final JsonObject shared = new JsonObject();
                shared.addProperty("type", "basemetals:crushing");
                shared.add("ingredient", json.get("ingredient"));
                shared.add("result", json.get("result"));
                return RecipeManager.func_215377_a(id, shared);
            }
            final Ingredient input
                    = Ingredient.func_199802_a(json.get("ingredient"));
            // The true flag lets the result's NBT be read along with item and count.
            final ItemStack output = CraftingHelper.getItemStack(
                    json.getAsJsonObject("result"), true);
            return new CrushingRecipe(id, input, output);
        }

        @Override
        public CrushingRecipe func_199426_a_(
            final ResourceLocation id, final PacketBuffer buffer)
        {
            // Reads the ingredient first, then the stack, matching the write order below; changing
            // one side requires changing the other.
            return new CrushingRecipe(id, Ingredient.func_199566_b(buffer), buffer.func_150791_c());
        }

        @Override
        public void func_199427_a_(final PacketBuffer buffer, final IRecipe<?> recipe)
        {
            // The cast assumes the recipe passed in is a CrushingRecipe.
            final CrushingRecipe crushing = (CrushingRecipe) recipe;
            crushing.input.func_199564_a(buffer);
            buffer.func_150788_a(crushing.output);
        }
    }
}
