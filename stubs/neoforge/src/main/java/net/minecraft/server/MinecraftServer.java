// Stand-in for Minecraft's server: runs queued tasks on each tick, reloads data and posts the server events.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {

    private final Level overworld = new Level(false);
    private final RecipeManager recipes = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList players = new PlayerList();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Level overworld() {
        return overworld;
    }

    public RecipeManager getRecipeManager() {
        return recipes;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public PlayerList getPlayerList() {
        return players;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tickServer() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        // Only Post is posted, while NeoForge also posts ServerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    /** Asks the mods for their reload listeners, then runs them. */
    public void reloadResources() {
        ResourceManager resources = new ResourceManager() {};
        NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners().forEach(listener -> {
            // Other listener kinds are skipped, while the game runs every reload listener.
            if (listener instanceof ResourceManagerReloadListener simple) {
                simple.onResourceManagerReload(resources);
            }
        });
    }
}
