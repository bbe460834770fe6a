// Stand-in for Minecraft's Item; BY_BLOCK maps each block to the item that places it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {

    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * Ignores the properties; Minecraft's Item takes stack size, durability and more from them.
     */
    public Item(Properties properties) {}

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {}
}
