// Stand-in for Minecraft's ItemCost: what a trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.world.level.ItemLike;

/**
 * Keeps the item as given; Minecraft's ItemCost holds an item holder and a component predicate.
 */
public record ItemCost(ItemLike item, int count) {}
