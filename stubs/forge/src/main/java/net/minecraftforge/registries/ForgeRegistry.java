// Stand-in for Forge's ForgeRegistry: entries by name, a default, frozen after loading.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new TreeMap<>();
    private final Class<V> type;
    private final ResourceLocation defaultKey;
    private boolean frozen;

    ForgeRegistry(Class<V> type, ResourceLocation defaultKey) {
        this.type = type;
        this.defaultKey = defaultKey;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (frozen) {
            throw new IllegalStateException("Registry is frozen: " + name);
        }
        // A null or repeated name throws IllegalArgumentException here, where Forge turns away a
        // null name with a NullPointerException.
        if (name == null || entries.putIfAbsent(name, value) != null) {
            throw new IllegalArgumentException("Missing or duplicate registry name " + name);
        }
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = entries.get(key);
        return value == null && defaultKey != null ? entries.get(defaultKey) : value;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public void freeze() {
        frozen = true;
    }
}
