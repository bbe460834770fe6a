package zone.moddev.mc.modernmetals.init;

import com.jalneren.lib.data.MaterialStats;
import com.jalneren.lib.data.Names;
import com.jalneren.lib.material.MMDMaterial;
import com.jalneren.lib.util.VillagerTradeHelper;

import net.minecraft.item.ItemStack;

import zone.moddev.mc.modernmetals.content.ContentPolicy;

/**
 * Registers villager trades provided by the mod.
 *
 * <p>By default this installs the common trades of
 * {@link com.jalneren.lib.init.VillagerTrades}, while low-fantasy mode
 * only offers ingots of this mod's non-rare materials to smiths.</p>
 */
public class VillagerTrades extends com.jalneren.lib.init.VillagerTrades {

    /**
     * Private constructor to prevent instantiation.
     */
    private VillagerTrades() {
        throw new IllegalAccessError("Not a instantiable class");
    }

    /**
     * Register all of the villager trades.
     */
    public static void init() {
        // Outside low-fantasy mode the library's common trades apply and nothing below runs.
        if (!ContentPolicy.active().lowFantasy()) {
            registerCommonTrades();
            return;
        }

        // Low-fantasy start: only offer common metal ingots.
        for (final MMDMaterial material :
                com.jalneren.lib.init.Materials.getMaterialsByMod("modernmetals")) {
            if (material.isEmpty()) continue;
            if (material.isRare()) continue;
            if (!material.hasItem(Names.INGOT)) continue;

            // The sum of three stats plus the tool harvest level. It drives the emerald prices and
            // the trade level alike.
            final float value =
                material.getStat(MaterialStats.HARDNESS)
                    + material.getStat(MaterialStats.STRENGTH)
                    + material.getStat(MaterialStats.MAGICAFFINITY)
                    + material.getToolHarvestLevel();
            final int price = emeraldPurchaseValue(value);
            // Skips materials whose purchase or sale price would exceed 64 emeralds.
            if (price > 64 || emeraldSaleValue(value) > 64) continue;

            final ItemStack ingots = material.getItemStack(Names.INGOT, 12);
            // The same 12-ingot offer is added for smith careers 1, 2 and 3.
            for (final int career : new int[] {1, 2, 3}) {
                VillagerTradeHelper.insertTrades(SMITH_RL, career, tradeLevel(value),
                        makePurchasePalette(price, new ItemStack[] {ingots}));
            }
        }
    }
}
