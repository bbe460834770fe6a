package zone.moddev.mc.modernmetals;

import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModTabs {

    /**
     * The tab label key is the mod id plus the suffix, e.g. "modernmetals.blocks", and the icon is
     * modernmetals:titanium_block.
     */
    public static final ItemGroup BLOCKS = tab("blocks", "titanium_block", Item.func_150898_a(Blocks.field_150339_S));
    public static final ItemGroup ITEMS = tab("items", "titanium_gear", Items.field_151042_j);
    public static final ItemGroup TOOLS = tab("tools", "titanium_pickaxe", Items.field_151035_b);
    public static final ItemGroup COMBAT = tab("combat", "titanium_sword", Items.field_151040_l);

    private ModTabs() {
    }

    private static ItemGroup tab(String suffix, String iconId, Item fallback) {
        return new ItemGroup(ModernMetals.MOD_ID + "." + suffix) {
            @OnlyIn(Dist.CLIENT)
            @Override
            public ItemStack func_78016_d() {
                // The icon is looked up each time it is requested, not when the tab is built. A
                // missing item (null, or air from the defaulted item registry) uses the given
                // vanilla item.
                Item registered = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ModernMetals.MOD_ID, iconId));
                return new ItemStack(registered == null || registered == Items.field_190931_a ? fallback : registered);
            }
        };
    }
}
