// Stand-in for Minecraft's AbstractArrow: the item a player picks up, saved as an "item" compound.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {

    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        pickupItemStack = getDefaultPickupItem();
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("item", Tag.TAG_COMPOUND)) {
            setPickupItemStack(ItemStack.parse(registryAccess(), tag.getCompound("item")).orElse(getDefaultPickupItem()));
        }
    }

    public void setPickupItemStack(ItemStack stack) {
        pickupItemStack = stack.isEmpty() ? getDefaultPickupItem() : stack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }
}
