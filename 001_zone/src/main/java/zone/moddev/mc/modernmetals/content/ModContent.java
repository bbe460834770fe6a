/*
 * Registers the aluminum arrow item when the item registry event fires on the mod bus, and hands
 * out lazy references to the mod's items by path.
 */
package zone.moddev.mc.modernmetals.content;

import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zone.moddev.mc.modernmetals.ModTabs;
import zone.moddev.mc.modernmetals.ModernMetals;

/** The mod's items, looked up by path. */
@Mod.EventBusSubscriber(modid = ModernMetals.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModContent {

    private ModContent() {
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        // An ArrowItem placed in ModTabs.COMBAT; its id, modernmetals:aluminum_arrow, is the one
        // item("aluminum_arrow") resolves to, as the projectile test checks.
        event.getRegistry().register(new ArrowItem(new Item.Properties().func_200916_a(ModTabs.COMBAT))
                .setRegistryName(ModernMetals.MOD_ID, "aluminum_arrow"));
    }

    /**
     * Builds a new reference on every call and registers nothing; the id modid:path is looked up
     * in the item registry when the reference is read.
     */
    public static RegistryObject<Item> item(final String path) {
        return RegistryObject.of(new ResourceLocation(ModernMetals.MOD_ID, path), ForgeRegistries.ITEMS);
    }
}
