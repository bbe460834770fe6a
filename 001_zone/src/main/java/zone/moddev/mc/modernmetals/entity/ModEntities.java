/*
 * Declares the two projectile entity types through a deferred register, so each type is built only
 * when the entity registry event fires. initialize() must run once, while the mod event bus still
 * accepts listeners, before any entry is read. ClientSetup reads the entries only during client
 * setup, after registration has finished.
 */
package zone.moddev.mc.modernmetals.entity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ModEntities
{
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES
            = DeferredRegister.create(ForgeRegistries.ENTITIES, ModernMetals.MOD_ID);

    /** Old saves know the projectiles by these ids. */
    public static final RegistryObject<EntityType<MaterialProjectile>> CUSTOM_ARROW = projectile("custom_arrow");
    /**
     * Built exactly like CUSTOM_ARROW; only the id differs.
     */
    public static final RegistryObject<EntityType<MaterialProjectile>> CUSTOM_BOLT = projectile("custom_bolt");

    private ModEntities()
    {
    }

    public static void initialize()
    {
        ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static RegistryObject<EntityType<MaterialProjectile>> projectile(final String id)
    {
        // The lambda delays construction until registration. Both types create MaterialProjectile,
        // use the MISC classification, and pass their own id string to the builder's final call.
        return ENTITY_TYPES.register(id, () -> EntityType.Builder
                .<MaterialProjectile>func_220322_a(MaterialProjectile::new, EntityClassification.MISC).func_206830_a(id));
    }
}
