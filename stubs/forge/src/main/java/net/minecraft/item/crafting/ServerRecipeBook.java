// Stand-in for ServerRecipeBook: the recipes a player has unlocked.
package net.minecraft.item.crafting;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class ServerRecipeBook {
    private final Set<ResourceLocation> known = new HashSet<>();

    public boolean func_193830_f(IRecipe<?> recipe) {
        return known.contains(recipe.func_199560_c());
    }

    /**
     * Takes no player and sends nothing; Minecraft's also notifies the player.
     */
    public int func_197926_a(Collection<IRecipe<?>> recipes) {
        int added = 0;
        for (IRecipe<?> recipe : recipes) {
            added += known.add(recipe.func_199560_c()) ? 1 : 0;
        }
        return added;
    }
}
