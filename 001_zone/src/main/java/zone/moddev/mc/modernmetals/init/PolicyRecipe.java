/*
 * Wraps a crafting recipe so that a ContentPolicy can hide or block it. The policy's verdict on
 * the delegate's func_77571_b result is computed once in the constructor and cached in allowed.
 * Every output-producing method checks that flag first. Crafting also rechecks the policy against
 * the stack the delegate actually builds for the given inventory. Methods that yield no output
 * pass straight through to the delegate.
 */
package zone.moddev.mc.modernmetals.init;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import zone.moddev.mc.modernmetals.content.ContentPolicy;

/**
 * Wraps another recipe and applies a {@link ContentPolicy} to it.
 */
final class PolicyRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    /* +-------- INSTANCE FIELDS ---------------------------------------------+ */

    private final IRecipe delegate;
    private final ContentPolicy policy;
    /**
     * Fixed at construction, so a later change in the policy's answer is not reflected here; only
     * the per-craft checks ask the policy again.
     */
    private final boolean allowed;

    /* +-------- CONSTRUCTORS ------------------------------------------------+ */

    /**
     * Create a policy wrapper around a given recipe.
     *
     * @param delegate The recipe being wrapped
     * @param policy   The content policy to enforce.
     */
    PolicyRecipe(final IRecipe delegate, final ContentPolicy policy) {
        this.delegate = delegate;
        this.policy = policy;

        allowed = policy.allows(delegate.func_77571_b());
        // The wrapper carries the delegate's registry name, so both share the same id.
        setRegistryName(delegate.getRegistryName());
    }

    /* +-------- METHODS -----------------------------------------------------+ */

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean func_77569_a(final InventoryCrafting inventory, final World world) {
        // The order matters: the delegate's func_77572_b is only called once the cached flag and
        // the delegate's own match both pass. A match whose built stack the policy rejects is
        // reported as no match.
        return allowed && this.delegate.func_77569_a(inventory, world)
                && this.policy.allows(this.delegate.func_77572_b(inventory));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ItemStack func_77572_b(final InventoryCrafting inventory) {
        if (!allowed) {
            // An empty stack stands for no result when the recipe is blocked.
            return ItemStack.field_190927_a;
        }
        final ItemStack result = this.delegate.func_77572_b(inventory);
        return this.policy.allows(result) ? result : ItemStack.field_190927_a;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean func_194133_a(final int width, final int height) {
        return allowed && this.delegate.func_194133_a(width, height);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ItemStack func_77571_b() {
        return allowed ? this.delegate.func_77571_b() : ItemStack.field_190927_a;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NonNullList<ItemStack> func_179532_b(final InventoryCrafting inventory) {
        // Even a blocked recipe passes this call through unchanged, since it yields no output.
        return this.delegate.func_179532_b(inventory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return this.delegate.func_192400_c();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean func_192399_d() {
        // Returns true for a blocked recipe, otherwise whatever the delegate reports.
        return !allowed || this.delegate.func_192399_d();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String func_193358_e() {
        return this.delegate.func_193358_e();
    }

}
