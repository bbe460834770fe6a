// Stand-in for Minecraft's MerchantOffer: one villager trade.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {

    private final ItemCost cost;
    private final ItemStack result;

    /** Uses, experience and price changes are not simulated here. */
    public MerchantOffer(ItemCost cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.cost = cost;
        this.result = result;
    }

    public ItemCost getItemCostA() {
        return cost;
    }

    public ItemStack getResult() {
        return result;
    }
}
