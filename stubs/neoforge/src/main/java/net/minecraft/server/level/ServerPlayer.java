// Stand-in for Minecraft's ServerPlayer: its server, advancements and recipe book.
package net.minecraft.server.level;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {

    public final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();

    public ServerPlayer(MinecraftServer server) {
        super(null, server.overworld());
        this.server = server;
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    public ServerRecipeBook getRecipeBook() {
        return recipeBook;
    }

    /** Adds the recipes the book lacks; returns how many were new. */
    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        // The game also sends the unlocks to the client and fires the recipe-unlocked trigger.
        return (int) recipes.stream().filter(recipeBook::add).count();
    }
}
