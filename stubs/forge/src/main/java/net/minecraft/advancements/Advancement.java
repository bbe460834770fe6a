// Stand-in for Advancement: one with a single has-the-item criterion.
package net.minecraft.advancements;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Item item;

    public Advancement(ResourceLocation id, Item item) {
        this.id = id;
        this.item = item;
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    /**
     * Not in Minecraft's Advancement, where criteria are met through their triggers.
     */
    public boolean hasItemCriterion(Item held) {
        return item == held;
    }
}
