// Stand-in for PlayerInventory: a player's 41 slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    /**
     * One flat list here; Minecraft keeps 36 main, 4 armor and 1 offhand slots apart.
     */
    private final NonNullList<ItemStack> slots = NonNullList.func_191197_a(41, ItemStack.field_190927_a);

    @Override
    public int func_70302_i_() {
        return slots.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots.get(index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots.set(index, stack);
    }
}
