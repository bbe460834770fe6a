// Stand-in for Minecraft's RecipeType: a named kind of recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T extends Recipe<?>> {

    private final String name;

    private RecipeType(String name) {
        this.name = name;
    }

    public static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<>(id.toString());
    }

    @Override
    public String toString() {
        return name;
    }
}
