/*
 * Registers the modernmetals:crushing recipe type through a deferred register, which register must
 * attach to the mod bus.
 */
package zone.moddev.mc.modernmetals.recipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ModRecipes {

    private static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, ModernMetals.MOD_ID);

    /**
     * The supplier has a value only after the registry event has run; the type's id is built to
     * match the registry name it is registered under.
     */
    public static final Supplier<RecipeType<Recipe<?>>> CRUSHING = TYPES.register("crushing",
            () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, "crushing")));

    private ModRecipes() {}

    public static void register(IEventBus bus) {
        TYPES.register(bus);
    }
}
