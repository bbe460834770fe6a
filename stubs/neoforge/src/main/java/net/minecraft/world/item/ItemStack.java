// Stand-in for Minecraft's ItemStack: an item, a count and the damage taken, parsed from NBT by the item registry.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    /**
     * Fixed once made here; Minecraft's stacks can grow and shrink.
     */
    private final int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    /** Reads the current form: id, count and the damage component; an unknown item gives nothing. */
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        CompoundTag compound = (CompoundTag) tag;
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(compound.getString("id")));
        if (item == null || item == Items.AIR) {
            return Optional.empty();
        }
        ItemStack stack = new ItemStack(item, compound.contains("count", Tag.TAG_INT) ? compound.getInt("count") : 1);
        // Reads only damage from the components; Minecraft's parse keeps every component.
        stack.damage = compound.getCompound("components").getInt("minecraft:damage");
        return Optional.of(stack);
    }

    /** Writes the current form's id and count; an empty stack cannot be encoded. */
    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        // Writes no components, unlike Minecraft's save, so the damage is lost.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public int getDamageValue() {
        return damage;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
