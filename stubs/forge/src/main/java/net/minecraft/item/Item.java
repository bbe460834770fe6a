// Stand-in for Item: a registry entry with a creative tab and max damage.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final ItemGroup group;
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.maxDamage = properties.maxDamage;
    }

    public static Item func_150898_a(Block block) {
        return ForgeRegistries.ITEMS.getValue(block.getRegistryName());
    }

    public ItemGroup func_77640_w() {
        return group;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public static class Properties {
        private ItemGroup group;
        private int maxDamage;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_200918_c(int maxDamage) {
            // Only the damage is kept here; Minecraft's also limits the stack size to 1.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
