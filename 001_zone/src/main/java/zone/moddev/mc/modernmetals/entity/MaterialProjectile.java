/*
 * Arrow-type entity that remembers a one-item copy of the stack it was fired with and returns that
 * copy as its item, using an aluminum arrow when it has none. The ammunition is kept in a field,
 * written to and read from the entity's NBT under "Ammunition", and sent to clients through
 * writeSpawnData/readSpawnData, which Forge invokes because the spawn packet comes from
 * NetworkHooks.
 */
package zone.moddev.mc.modernmetals.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import zone.moddev.mc.modernmetals.content.ModContent;

public final class MaterialProjectile extends AbstractArrowEntity implements IEntityAdditionalSpawnData
{
    /**
     * Empty until set; the world-only constructor leaves it so, and readSpawnData or the NBT read
     * fills it later.
     */
    private ItemStack ammunition = ItemStack.field_190927_a;

    public MaterialProjectile(final EntityType<? extends AbstractArrowEntity> type, final World world)
    {
        super(type, world);
    }

    public MaterialProjectile(
        final EntityType<? extends AbstractArrowEntity> type,
        final World world,
        final LivingEntity shooter,
        final ItemStack ammunition)
    {
        super(type, shooter, world);
        this.ammunition = standalone(ammunition);
    }

    /**
     * Copies the stack, then forces the count to 1, so the shooter's stack is untouched and a
     * stack of 16 yields a single stored item.
     */
    private static ItemStack standalone(final ItemStack stack)
    {
        final ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }

    @Override
    protected ItemStack func_184550_j()
    {
        // Returns a fresh copy each time so callers can't alter the stored stack.
        return ammunition.func_190926_b() ? new ItemStack(ModContent.item("aluminum_arrow").get())
                : ammunition.func_77946_l();
    }

    public ItemStack getAmmunition()
    {
        return func_184550_j();
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void func_213281_b(final CompoundNBT compound)
    {
        super.func_213281_b(compound);
        // Empty ammunition writes no tag, so a later read finds none, restores EMPTY and then
        // falls back to the aluminum arrow.
        if (!ammunition.func_190926_b())
        {
            compound.func_218657_a("Ammunition", ammunition.func_77955_b(new CompoundNBT()));
        }
    }

    @Override
    public void func_70037_a(final CompoundNBT compound)
    {
        super.func_70037_a(compound);
        // 10 is the compound tag type id; a missing or differently typed entry gives EMPTY.
        ammunition = compound.func_150297_b("Ammunition", 10)
                ? ItemStack.func_199557_a(compound.func_74775_l("Ammunition"))
                : ItemStack.field_190927_a;
    }

    @Override
    public void writeSpawnData(final PacketBuffer buffer)
    {
        // Must stay in the same order as readSpawnData.
        buffer.func_150788_a(ammunition);
    }

    @Override
    public void readSpawnData(final PacketBuffer buffer)
    {
        ammunition = buffer.func_150791_c();
    }
}
