// Stand-in for Minecraft's RecipeManager: the recipes the last data load gave, by id.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {

    /**
     * Keyed by id only; Minecraft's RecipeManager also indexes recipes by type for lookups.
     */
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public void replaceRecipes(Iterable<RecipeHolder<?>> loaded) {
        recipes.clear();
        loaded.forEach(recipe -> recipes.put(recipe.id(), recipe));
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes.values();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }
}
