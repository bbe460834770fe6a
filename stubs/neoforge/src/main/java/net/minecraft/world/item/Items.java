// Stand-in for Minecraft's vanilla items: the ones the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only three items here; Minecraft's Items lists every vanilla item.
 */
public final class Items {

    public static final Item AIR = register("air");
    public static final Item ARROW = register("arrow");
    public static final Item EMERALD = register("emerald");

    private Items() {}

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
