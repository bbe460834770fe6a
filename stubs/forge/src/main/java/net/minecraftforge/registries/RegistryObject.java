// Stand-in for Forge's RegistryObject: an entry looked up by name when asked.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
        this.name = name;
        this.registry = registry;
    }

    public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Looks up on every call; Forge's caches the value, refreshed on registry updates.
        if (!registry.containsKey(name)) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return (T) registry.getValue(name);
    }
}
