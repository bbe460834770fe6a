/*
 * Accepts a crafting grid holding one target stack that passes func_77951_h plus one stack the
 * plate Ingredient accepts, with no other non-empty slot. It returns a copy of that target stack
 * with func_190920_e(1) and func_196085_b(0) applied. func_77569_a and func_77572_b both funnel
 * into matches, and assemble re-runs matches before building output, so every path shares one set
 * of grid rules. A ContentPolicy check on the target's registry name comes first and can veto the
 * recipe outright. A nested Serializer reads and writes the target item id and plate ingredient.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import zone.moddev.mc.modernmetals.config.ContentPolicy;

/**
 * Crafting repair: one damaged {@link #target} plus one matching plate yields a copy of the item
 * restored to full durability.
 */
public final class PlateRepairRecipe extends SpecialRecipe {

    /**
     * Compared by identity (==) against each slot's item; also supplies the stack from
     * func_77571_b and the first entry of func_192400_c.
     */
    private final Item target;

    /**
     * Tested against each non-empty slot not claimed as the tool; exactly one accepted stack is
     * needed, since a second one falls through and fails.
     */
    private final Ingredient plate;

    /**
     * Creates a plate-repair recipe for {@code target}, mended by {@code plate}.
     */
    public PlateRepairRecipe(final ResourceLocation id, final Item target, final Ingredient plate) {
        super(id);
        this.target = target;
        this.plate = plate;
    }

    public boolean matches(final CraftingInventory inventory, final World world) {
        // Plate-repair recipes for an excluded target never match.
        if (!ContentPolicy.active().allows(target.getRegistryName().toString())) {
            return false;
        }
        // tool stays the empty-stack constant until a qualifying target appears, so its emptiness
        // doubles as the tool-found flag.
        ItemStack tool = ItemStack.field_190927_a;
        boolean foundPlate = false;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            final ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_190926_b()) {
                continue;
            }
            // The target branch runs before the plate branch. Example grid of damaged target,
            // plate, plate: the target becomes the tool, the first plate sets the flag, and the
            // second plate reaches the else and returns false.
            if (stack.func_77973_b() == target && stack.func_77951_h() && tool.func_190926_b()) {
                tool = stack;
            } else if (plate.test(stack) && !foundPlate) {
                foundPlate = true;
            } else {
                return false;
            }
        }
        // Both parts are required: a lone plate or a lone qualifying target returns false.
        return !tool.func_190926_b() && foundPlate;
    }

    public ItemStack assemble(final CraftingInventory inventory) {
        // Re-checks the grid so no output is built for an invalid arrangement; matches never reads
        // its world argument, so null is passed.
        if (!matches(inventory, null)) {
            return ItemStack.field_190927_a;
        }
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            final ItemStack stack = inventory.func_70301_a(i);
            // Scans slots in the same order as matches, so the first target passing func_77951_h
            // is the same stack matches took as the tool.
            if (stack.func_77973_b() == target && stack.func_77951_h()) {
                // func_190920_e and func_196085_b act on the copy, leaving the grid stack
                // unchanged.
                final ItemStack result = stack.func_77946_l();
                result.func_190920_e(1);
                result.func_196085_b(0);
                return result;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_194133_a(final int width, final int height) {
        // At least two slots: a 1x1 grid gives 1 and is rejected, while 2x1 gives 2 and passes.
        return width * height >= 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return new ItemStack(target);
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        // Builds a fresh list on every call, target first and plate second.
        final NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
        ingredients.add(Ingredient.func_199804_a(target));
        ingredients.add(plate);
        return ingredients;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return CrushingRecipe.PLATE_REPAIR_SERIALIZER;
    }

    @Override
    public ItemStack func_77572_b(final IInventory inventory) {
        // Both bridge methods cast to CraftingInventory, so callers must pass one.
        return assemble((CraftingInventory) inventory);
    }

    @Override
    public boolean func_77569_a(final IInventory inventory, final World world) {
        return matches((CraftingInventory) inventory, world);
    }

    /**
     * JSON/packet codec for {@link PlateRepairRecipe}; registered under {@code modernmetals:plate_repair}.
     */
    public static final class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<PlateRepairRecipe> {

        public Serializer() {
            setRegistryName("modernmetals", "plate_repair");
        }

        @Override
        public PlateRepairRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) {
            // target must name a registered item; a null lookup or Items.field_190931_a is
            // rejected with a JsonSyntaxException naming the id.
            final ResourceLocation targetId = new ResourceLocation(JSONUtils.func_151200_h(json, "target"));
            final Item target = ForgeRegistries.ITEMS.getValue(targetId);
            if (target == null || target == Items.field_190931_a) {
                throw new JsonSyntaxException("Unknown target " + targetId);
            }
            return new PlateRepairRecipe(id, target, Ingredient.func_199802_a(JSONUtils.func_152754_s(json, "plate")));
        }

        @Override
        public PlateRepairRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) {
            // Reads the target id before the ingredient, the order func_199427_a_ writes them. The
            // same registry checks apply here but fail with IllegalStateException.
            final Item target = ForgeRegistries.ITEMS.getValue(buffer.func_192575_l());
            if (target == null || target == Items.field_190931_a) {
                throw new IllegalStateException("Missing target");
            }
            return new PlateRepairRecipe(id, target, Ingredient.func_199566_b(buffer));
        }

        @Override
        public void func_199427_a_(final PacketBuffer buffer, final PlateRepairRecipe recipe) {
            // Only the target's registry name and the plate are sent; the recipe id reaches the
            // reader separately as its id argument.
            buffer.func_192572_a(recipe.target.getRegistryName());
            recipe.plate.func_199564_a(buffer);
        }
    }
}
