package zone.moddev.mc.modernmetals.recipe;

import java.util.Collections;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.resources.IResourceManagerReloadListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Unlocks {@code modernmetals} recipes for players whose matching {@code modernmetals:recipes/<path>}
 * advancement is already done, on login and after each data reload.
 */
@Mod.EventBusSubscriber(modid = "modernmetals")
public final class RecipeDiscovery {

    /**
     * Set when data packs reload; consumed (and the connected players rescanned) on the next server end tick.
     */
    private static volatile boolean pendingReload;

    private RecipeDiscovery() {
    }

    /**
     * Schedules discovery for the logging-in player on the server thread.
     */
    @SubscribeEvent
    public static void onLogin(final PlayerEvent.PlayerLoggedInEvent evt) {
        // Only server-side players can be unlocked, so other player objects are ignored.
        if (!(evt.getPlayer() instanceof ServerPlayerEntity)) {
            return;
        }
        final ServerPlayerEntity player = (ServerPlayerEntity) evt.getPlayer();
        // Deferred to the server thread so discovery does not run inside the login event.
        player.func_184102_h().execute(() -> discover(player));
    }

    /**
     * Arms the rescan whenever data packs (re)load; no scanning happens here.
     */
    @SubscribeEvent
    public static void onReload(final AddReloadListenerEvent evt) {
        // The field is volatile so that this write, made inside the reload listener, is seen by
        // the tick handler.
        evt.addListener((IResourceManagerReloadListener) resources -> pendingReload = true);
    }

    /**
     * Consumes a pending arm on the server's end tick and rescans every connected player. The arm is
     * cleared before the scan so a mid-scan reload re-arms instead of being lost.
     */
    @SubscribeEvent
    public static void onServerTick(final TickEvent.ServerTickEvent evt) {
        if (evt.phase != TickEvent.Phase.END || !pendingReload) {
            return;
        }
        // No server yet: keep the arm for a later tick.
        final MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }
        pendingReload = false;
        // Every connected player is rescanned once per consumed arm.
        server.func_184103_al().func_181057_v().forEach(RecipeDiscovery::discover);
    }

    /**
     * Fires the inventory-changed trigger for every non-empty slot, then unlocks each non-special,
     * not-yet-known {@code modernmetals} recipe whose {@code modernmetals:recipes/…} advancement is done.
     */
    public static void discover(final ServerPlayerEntity player) {
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            final ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (!stack.func_190926_b()) {
                // Firing the trigger first lets inventory-based advancement criteria complete
                // before their progress is read below.
                CriteriaTriggers.field_192125_e.func_234803_a_(player, player.field_71071_by, stack);
            }
        }
        for (final IRecipe<?> recipe : player.func_184102_h().func_199529_aN().func_199510_b()) {
            // Skips recipes outside this namespace, special recipes (which include policy-excluded
            // legacy ones), and recipes the player already knows.
            if (!"modernmetals".equals(recipe.func_199560_c().func_110624_b()) || recipe.func_192399_d()
                    || player.func_192037_E().func_193830_f(recipe)) {
                continue;
            }
            // Example: recipe modernmetals:foo maps to advancement modernmetals:recipes/foo. A
            // missing advancement unlocks nothing.
            final Advancement advancement = player.func_184102_h().func_191949_aK()
                    .func_192778_a(new ResourceLocation("modernmetals", "recipes/" + recipe.func_199560_c().func_110623_a()));
            if (advancement != null && player.func_192039_O().func_192747_a(advancement).func_192105_a()) {
                player.func_195065_a(Collections.singletonList(recipe));
            }
        }
    }
}
