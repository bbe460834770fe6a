/*
 * Unlocks this mod's recipes for a player once the advancement named recipes/<recipe path> in the
 * mod's namespace is done. Three handlers feed the unlocking: login queues discover on the server
 * thread, a data reload sets a flag that the next end-of-tick handler consumes to rescan every
 * connected player, and an earned advancement unlocks its one matching recipe at once. discover
 * and earned both end in unlock, which skips special and already known recipes.
 */
package zone.moddev.mc.modernmetals.recipe;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import zone.moddev.mc.modernmetals.ModernMetals;

/**
 * Unlocks {@code modernmetals} recipes for players whose matching
 * {@code modernmetals:recipes/<path>} advancement is done: on login, after each data reload, and
 * when such an advancement is earned.
 */
public final class RecipeDiscovery {

    private static final String PREFIX = "recipes/";

    /**
     * Set when data packs reload; consumed, and the connected players rescanned, on the next server
     * end tick.
     */
    private static volatile boolean pendingReload;

    private RecipeDiscovery() {}

    /**
     * Defers discovery for the logging-in player to the server thread.
     */
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.server.execute(() -> discover(player));
        }
    }

    /**
     * Arms the rescan whenever data packs (re)load; no scanning happens here.
     */
    public static void reload(AddReloadListenerEvent event) {
        // The listener can run off the server thread while tick reads the flag on it; the field is
        // volatile so the write is seen.
        event.addListener((ResourceManagerReloadListener) resources -> pendingReload = true);
    }

    /**
     * The arm is cleared before the scan, so a reload during the scan arms again instead of being
     * lost.
     */
    public static void tick(ServerTickEvent.Post event) {
        if (!pendingReload) {
            return;
        }
        pendingReload = false;
        // Only players connected at that tick are scanned; a player who joins later is covered by
        // login instead.
        event.getServer().getPlayerList().getPlayers().forEach(RecipeDiscovery::discover);
    }

    /**
     * Example: earning modernmetals:recipes/foo unlocks recipe modernmetals:foo, if it exists.
     */
    public static void earned(AdvancementEvent.AdvancementEarnEvent event) {
        ResourceLocation id = event.getAdvancement().id();
        if (event.getEntity() instanceof ServerPlayer player && ModernMetals.MOD_ID.equals(id.getNamespace())
                && id.getPath().startsWith(PREFIX)) {
            // Stripping the prefix maps recipes/titanium_gear to modernmetals:titanium_gear; if no
            // such recipe exists nothing happens, and advancements outside the namespace or
            // outside recipes/ are ignored.
            player.server.getRecipeManager()
                    .byKey(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, id.getPath().substring(PREFIX.length())))
                    .ifPresent(recipe -> unlock(player, recipe));
        }
    }

    /**
     * Fires the inventory-changed trigger for every non-empty slot first, so inventory-based criteria
     * complete before their progress is read.
     */
    public static void discover(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) {
                CriteriaTriggers.INVENTORY_CHANGED.trigger(player, inventory, stack);
            }
        }
        // Every recipe is visited, but only those in the mod's namespace look up an advancement;
        // for modernmetals:titanium_gear that is modernmetals:recipes/titanium_gear.
        for (RecipeHolder<?> recipe : player.server.getRecipeManager().getRecipes()) {
            if (!ModernMetals.MOD_ID.equals(recipe.id().getNamespace())) {
                continue;
            }
            // A missing advancement unlocks nothing.
            AdvancementHolder advancement = player.server.getAdvancements()
                    .get(ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, PREFIX + recipe.id().getPath()));
            // getOrStartProgress gives a progress record even for an advancement the player never
            // touched, so isDone is simply false there.
            if (advancement != null && player.getAdvancements().getOrStartProgress(advancement).isDone()) {
                unlock(player, recipe);
            }
        }
    }

    /**
     * Special recipes, including those the policy excludes, and recipes the player knows are skipped.
     */
    private static void unlock(ServerPlayer player, RecipeHolder<?> recipe) {
        // Checking the book first keeps repeated scans from awarding a recipe the player already
        // has.
        if (!recipe.value().isSpecial() && !player.getRecipeBook().contains(recipe)) {
            player.awardRecipes(List.of(recipe));
        }
    }
}
