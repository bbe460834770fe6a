/*
 * Adds emerald-priced trades for this mod's materials to armorers, weaponsmiths and toolsmiths
 * while the villagerTrades setting is on. For each material it derives one value from the stats,
 * turns it into a price and a trade level, and offers the ingot plus the profession's equipment
 * forms at that level. Each offer is filtered by the active content policy and dropped when no
 * item of that name is registered.
 */
package zone.moddev.mc.modernmetals.trade;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

import zone.moddev.mc.modernmetals.ModernMetals;
import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.ModContent;

/**
 * Smiths sell this mod's ingots and, by trade, its armor, weapons or tools.
 */
public final class ModernMetalsTrades {

    /**
     * Equipment forms each smith sells besides ingots; other professions get nothing.
     */
    private static final Map<VillagerProfession, List<String>> EQUIPMENT = Map.of(
            VillagerProfession.ARMORER, List.of("helmet", "chestplate", "leggings", "boots"),
            VillagerProfession.WEAPONSMITH, List.of("sword", "axe"),
            VillagerProfession.TOOLSMITH, List.of("pickaxe", "shovel", "axe", "hoe"));

    private ModernMetalsTrades() {}

    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Map.of gives null for professions without a list, which ends the handler for them.
        List<String> equipment = EQUIPMENT.get(event.getType());
        if (equipment == null || !ModernMetalsConfig.VILLAGER_TRADES.get()) {
            return;
        }
        ContentPolicy policy = ContentPolicy.active();
        ModContent.materials().forEach((name, material) -> {
            var stats = material.properties();
            // The sum of three stats plus the tool harvest level drives the emerald price and the
            // trade level alike. For example, titanium gives 6.5 + 16.25 + 4.5 + 2 = 29.25, so 7
            // emeralds at level 4.
            double value = stats.hardness() + stats.strength() + stats.magic() + stats.toolHarvestLevel();
            // Rounded value / 4 with a floor of 1, so a value of 2 still costs 1 emerald; prices
            // pass 64 from a value of 258, since 258 / 4 = 64.5 rounds to 65.
            int price = (int) Math.max(1, Math.round(value / 4));
            // Materials whose price would exceed a stack of emeralds are not traded.
            if (price > 64) {
                return;
            }
            // 1 + value / 8, truncated and capped at 5: values below 8 give level 1, values of 32
            // and up give level 5.
            int level = (int) Math.min(5, 1 + value / 8);
            offer(event, policy, level, price, name + "_ingot", 12);
            equipment.forEach(form -> offer(event, policy, level, price, name + "_" + form, 1));
        });
    }

    private static void offer(VillagerTradesEvent event, ContentPolicy policy, int level, int price, String path,
            int count) {
        if (!policy.allows(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, path))) {
            return;
        }
        // Each offer allows 12 uses, rewards 5 experience per trade level (20 at level 4) and has
        // a 0.05 price multiplier.
        ModContent.item(path).ifPresent(item -> event.getTrades().get(level).add((trader, random) ->
                new MerchantOffer(new ItemCost(Items.EMERALD, price), new ItemStack(item, count), 12, 5 * level, 0.05F)));
    }
}
