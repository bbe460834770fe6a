// Stand-in for CriteriaTriggers: the inventory-changed trigger.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.InventoryChangeTrigger;

public class CriteriaTriggers {
    public static final InventoryChangeTrigger field_192125_e = new InventoryChangeTrigger();
}
