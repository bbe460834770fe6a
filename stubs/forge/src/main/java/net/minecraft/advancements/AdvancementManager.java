// Stand-in for AdvancementManager: the loaded advancements by id.
package net.minecraft.advancements;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * Not in Minecraft, which loads advancements from data packs.
     */
    public void add(Advancement advancement) {
        advancements.put(advancement.func_192067_g(), advancement);
    }

    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<Advancement> func_195438_b() {
        return advancements.values();
    }
}
