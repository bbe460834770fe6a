// Stand-in for ITagCollection: tags by id.
package net.minecraft.tags;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    ITag<T> func_199910_a(ResourceLocation id);

    static <T> ITagCollection<T> func_242202_a(Map<ResourceLocation, ITag<T>> tags) {
        return Map.copyOf(tags)::get;
    }
}
