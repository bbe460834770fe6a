// Stand-in for Minecraft's VillagerTrades: a listing makes one trade offer.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Has no trade tables here; Minecraft's VillagerTrades maps each profession to its listings.
 */
public final class VillagerTrades {

    private VillagerTrades() {}

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
