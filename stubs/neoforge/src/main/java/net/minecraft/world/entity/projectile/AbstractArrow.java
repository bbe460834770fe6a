// Stand-in for Minecraft's AbstractArrow: whether and what a player picks up, saved as "pickup" and an "item" compound.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {

    public Pickup pickup = Pickup.DISALLOWED;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        pickupItemStack = getDefaultPickupItem();
    }

    protected abstract ItemStack getDefaultPickupItem();

    /**
     * Reads and writes only pickup and item; Minecraft's arrow also saves its life, damage, crit
     * flag and stuck block.
     */
    public void readAdditionalSaveData(CompoundTag tag) {
        pickup = Pickup.values()[tag.getInt("pickup")];
        if (tag.contains("item", Tag.TAG_COMPOUND)) {
            setPickupItemStack(ItemStack.parse(registryAccess(), tag.getCompound("item")).orElse(getDefaultPickupItem()));
        }
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putByte("pickup", (byte) pickup.ordinal());
        tag.put("item", pickupItemStack.save(registryAccess()));
    }

    public void setPickupItemStack(ItemStack stack) {
        pickupItemStack = stack.isEmpty() ? getDefaultPickupItem() : stack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
