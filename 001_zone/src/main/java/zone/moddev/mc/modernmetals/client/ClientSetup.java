/*
 * Sets up the client side of the mod. register() is the one entry point: it adds the config screen
 * factory right away and leaves renderer setup to a client setup listener on the mod bus. When
 * that event fires, both projectile entity types get the same renderer factory. That factory
 * builds an arrow renderer that ignores the entity and draws one fixed texture. All members are
 * static, and the private constructor stops the class from being instantiated.
 */
package zone.moddev.mc.modernmetals.client;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import zone.moddev.mc.modernmetals.entity.MaterialProjectile;
import zone.moddev.mc.modernmetals.entity.ModEntities;

public final class ClientSetup {

    /**
     * The path has no namespace, so it resolves under minecraft, which is the stock arrow texture.
     */
    private static final ResourceLocation ARROW_TEXTURE = new ResourceLocation("textures/entity/projectiles/arrow.png");

    private ClientSetup() {
    }

    public static void register() {
        // The supplier returns a factory that ignores the game instance and builds the config
        // screen over whatever parent it is given; the tests pass a null parent as well.
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY,
                () -> (mc, parent) -> new ModernMetalsConfigScreen(parent));
        // The entity types exist only after registration, so the renderers wait for client setup.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientSetup::registerRenderers);
    }

    private static void registerRenderers(FMLClientSetupEvent event) {
        // Both entity types share one factory, so bolts and arrows render identically.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CUSTOM_ARROW.get(), ClientSetup::arrowRenderer);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.CUSTOM_BOLT.get(), ClientSetup::arrowRenderer);
    }

    private static ArrowRenderer<MaterialProjectile> arrowRenderer(EntityRendererManager manager) {
        return new ArrowRenderer<MaterialProjectile>(manager) {
            // The entity is never read, so every projectile of either type, and even a null entity
            // as in the client test, gets ARROW_TEXTURE.
            @Override
            public ResourceLocation func_110775_a(MaterialProjectile entity) {
                return ARROW_TEXTURE;
            }
        };
    }
}
