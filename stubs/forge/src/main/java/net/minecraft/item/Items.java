// Stand-in for Items: air and the vanilla items part 001 names.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plain Item without a field here; the real Items keeps a BlockItem.
 */
public class Items {
    public static final Item field_190931_a = register("air", 0);
    public static final Item field_151042_j = register("iron_ingot", 0);
    public static final Item field_151035_b = register("iron_pickaxe", 250);
    public static final Item field_151040_l = register("iron_sword", 250);

    static {
        // The block's item is a plain Item here, where Minecraft makes a BlockItem for it.
        register(Blocks.field_150339_S.getRegistryName().func_110623_a(), 0);
    }

    private static Item register(String id, int maxDamage) {
        Item item = new Item(new Item.Properties().func_200918_c(maxDamage)).setRegistryName(new ResourceLocation(id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
