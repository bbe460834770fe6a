// Stand-in for InventoryChangeTrigger: a held item completes has-the-item criteria.
package net.minecraft.advancements.criterion;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class InventoryChangeTrigger {
    public void func_234803_a_(ServerPlayerEntity player, PlayerInventory inventory, ItemStack stack) {
        // Every advancement is checked here; Minecraft's only checks criteria listening to this
        // trigger.
        for (Advancement advancement : player.func_184102_h().func_191949_aK().func_195438_b()) {
            if (advancement.hasItemCriterion(stack.func_77973_b())) {
                player.func_192039_O().func_192750_a(advancement, "has_item");
            }
        }
    }
}
