// Stand-in for ServerPlayerEntity: a server player, its advancements and recipe book.
package net.minecraft.entity.player;

import java.util.Collection;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ServerRecipeBook;
import net.minecraft.server.MinecraftServer;

public class ServerPlayerEntity extends PlayerEntity {
    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();

    public ServerPlayerEntity(MinecraftServer server) {
        // No world, profile or interaction manager here, unlike Minecraft's constructor.
        super(null);
        this.server = server;
    }

    public MinecraftServer func_184102_h() {
        return server;
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    public ServerRecipeBook func_192037_E() {
        return recipeBook;
    }

    public int func_195065_a(Collection<IRecipe<?>> recipes) {
        return recipeBook.func_197926_a(recipes);
    }
}
