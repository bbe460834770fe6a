/*
 * Client-only setup. It exposes the common config through a configuration screen, both as the
 * mod-list extension point and through the orespawn world-settings registry. It gives the two
 * legacy projectile types a renderer and adds coal powder to the materials creative tab unless
 * basemetals is loaded. It also tints the legacy ore blocks and their items with their material
 * colour. Every listener is attached to the mod bus and reads content set up by
 * CompatibilityContent and ModContent.
 */
package zone.moddev.mc.modernmetals;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import zone.moddev.mc.modernmetals.content.CompatibilityContent;
import zone.moddev.mc.modernmetals.content.LegacyProjectile;
import zone.moddev.mc.modernmetals.content.ModContent;
import zone.moddev.mc.orespawn.api.client.WorldSettingsExtensionRegistry;

@Mod(value = ModernMetals.MOD_ID, dist = Dist.CLIENT)
public final class ModernMetalsClient {

    public ModernMetalsClient(IEventBus bus, ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        WorldSettingsExtensionRegistry.registerConfigScreen(ModernMetals.MOD_ID,
                parent -> new ConfigurationScreen(container, parent));
        // Both legacy types get one anonymous ArrowRenderer subclass that returns the vanilla
        // arrow texture for every entity.
        bus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            for (Supplier<EntityType<LegacyProjectile>> type : List.of(CompatibilityContent.OLD_ARROW,
                    CompatibilityContent.OLD_BOLT)) {
                event.registerEntityRenderer(type.get(), context -> new ArrowRenderer<>(context) {
                    @Override
                    public ResourceLocation getTextureLocation(LegacyProjectile entity) {
                        return ResourceLocation.withDefaultNamespace("textures/entity/projectiles/arrow.png");
                    }
                });
            }
        });
        bus.addListener((BuildCreativeModeTabContentsEvent event) -> {
            // Coal powder is listed only in this mod's materials tab and only when basemetals is
            // absent. With basemetals loaded the item stays registered but is not shown in the
            // tab.
            if (event.getTabKey().location()
                    .equals(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, "materials"))
                    && !ModList.get().isLoaded("basemetals")) {
                event.accept(CompatibilityContent.COAL_POWDER.get());
            }
        });
        // Each legacy ore's colour is looked up on every query by its name in
        // ModContent.materials(), and that material's colour is returned whatever the tint index.
        bus.addListener((RegisterColorHandlersEvent.Block event) -> CompatibilityContent.legacyOres()
                .forEach((name, block) -> event.register((s, l, p, t) -> ModContent.materials().get(name)
                        .properties().color(), block.get())));
        // Items take the same material colour as their ore block, through the block's item form.
        bus.addListener((RegisterColorHandlersEvent.Item event) -> CompatibilityContent.legacyOres()
                .forEach((name, block) -> event.register((s, t) -> ModContent.materials().get(name)
                        .properties().color(), block.get().asItem())));
    }
}
