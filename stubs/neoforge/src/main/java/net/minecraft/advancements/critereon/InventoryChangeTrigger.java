// Stand-in for Minecraft's InventoryChangeTrigger: completes every criterion that asks for the item just held.
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryChangeTrigger {

    public void trigger(ServerPlayer player, Inventory inventory, ItemStack stack) {
        for (AdvancementHolder advancement : player.server.getAdvancements().getAllAdvancements()) {
            advancement.value().criteria().forEach((name, item) -> {
                // Matches on the item alone, while the game also checks slot counts and the
                // criterion's other conditions.
                if (item != null && item.asItem() == stack.getItem()) {
                    player.getAdvancements().award(advancement, name);
                }
            });
        }
    }
}
