/*
 * Holds this mod's materials and the shared runtime registrar. register creates the registrar and
 * defers queuing until NewRegistryEvent. At that point each MMDLib material in this namespace is
 * queued and recorded by its path, and then the compatibility content is queued. item and
 * moltenTypes read from the registrar, so they work only after register.
 */
package zone.moddev.mc.modernmetals.content;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NewRegistryEvent;

import zone.moddev.mc.lib.MMDLib;
import zone.moddev.mc.lib.api.MaterialExtensions;
import zone.moddev.mc.lib.common.runtime.RuntimeContentRegistrar;
import zone.moddev.mc.lib.common.types.MMDMaterial;
import zone.moddev.mc.modernmetals.ModernMetals;

public final class ModContent {

    private static final Map<String, MMDMaterial> MATERIALS = new LinkedHashMap<>();
    /**
     * Set once by register and null before that, so every accessor depends on register having run.
     */
    private static RuntimeContentRegistrar registrar;
    /**
     * A lazily built cache. It is volatile so a set computed on one thread is seen by others, and
     * a race only rebuilds the same set.
     */
    private static volatile Set<FluidType> moltenTypes;

    private ModContent() {}

    public static void register(IEventBus bus) {
        registrar = new RuntimeContentRegistrar(ModernMetals.MOD_ID, MaterialExtensions.GLOBAL, bus);
        CompatibilityContent.register(bus);
        // Because queuing waits for this event, MATERIALS stays empty until NewRegistryEvent
        // fires.
        bus.addListener(NewRegistryEvent.class, event -> queueMaterials());
    }

    private static void queueMaterials() {
        MMDLib.loadedMaterials().forEach((id, result) -> {
            if (!id.getNamespace().equals(ModernMetals.MOD_ID)) {
                return;
            }
            registrar.queue(result);
            MATERIALS.put(id.getPath(), result.material());
        });
        // An empty namespace is fatal, and the check runs before any compatibility aliases are
        // queued.
        if (MATERIALS.isEmpty()) {
            throw new IllegalStateException("MMDLib did not load any Modern Metals material definitions");
        }
        CompatibilityContent.queue();
    }

    public static RuntimeContentRegistrar registrar() {
        return registrar;
    }

    public static Map<String, MMDMaterial> materials() {
        return Collections.unmodifiableMap(MATERIALS);
    }

    public static Optional<Item> item(String path) {
        DeferredHolder<Item, ? extends Item> holder = registrar.items()
                .get(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, path));
        // A path the registrar does not know gives an empty Optional.
        return holder == null ? Optional.empty() : Optional.of(holder.get());
    }

    public static Set<FluidType> moltenTypes() {
        Set<FluidType> types = moltenTypes;
        if (types == null) {
            // The first call fixes the set, so fluid families added after it are not included.
            types = registrar.fluidFamilies().stream()
                    .map(family -> family.type.get())
                    .collect(Collectors.toUnmodifiableSet());
            moltenTypes = types;
        }
        return types;
    }
}
