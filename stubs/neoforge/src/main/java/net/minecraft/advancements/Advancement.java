// Stand-in for Minecraft's Advancement: its criteria by name, each completed by holding an item (null: only when awarded).
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.world.level.ItemLike;

public record Advancement(Map<String, ItemLike> criteria) {}
