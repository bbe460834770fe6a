// Stand-in for Minecraft's ServerRecipeBook: the recipes a player has unlocked.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerRecipeBook {

    private final Set<ResourceLocation> known = new HashSet<>();

    public boolean contains(RecipeHolder<?> recipe) {
        return known.contains(recipe.id());
    }

    public boolean add(RecipeHolder<?> recipe) {
        return known.add(recipe.id());
    }
}
