// Stand-in for MinecraftServer: its recipes, advancements and players; work handed to it runs at once.
package net.minecraft.server;

import java.util.concurrent.Executor;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.server.management.PlayerList;

public class MinecraftServer implements Executor {
    private final RecipeManager recipeManager = new RecipeManager();
    private final AdvancementManager advancementManager = new AdvancementManager();
    private final PlayerList playerList = new PlayerList();

    public RecipeManager func_199529_aN() {
        return recipeManager;
    }

    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    @Override
    public void execute(Runnable task) {
        // Runs the task at once on the calling thread, whereas Minecraft's server defers tasks
        // from other threads to its own thread.
        task.run();
    }
}
