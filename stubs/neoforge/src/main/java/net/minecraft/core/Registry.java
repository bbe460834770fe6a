// Stand-in for Minecraft's registries: ids to values, in registration order, with aliases for old ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final Map<ResourceLocation, ResourceLocation> aliases = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Never turns away a late entry, unlike the game's registries, which throw once frozen; here
     * only a repeated id throws.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate " + key.location() + " id " + id);
        }
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public void addAlias(ResourceLocation from, ResourceLocation to) {
        aliases.put(from, to);
    }

    /** The value under an id or an alias of it, or null. */
    public T get(ResourceLocation id) {
        return byId.get(byId.containsKey(id) ? id : aliases.getOrDefault(id, id));
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return get(id) != null;
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Map<ResourceLocation, ResourceLocation> aliases() {
        return aliases;
    }
}
