/*
 * Prepares the working directory's config folder, launches the game, and gives shortcuts to read
 * back configs, registry items and parsed recipes. start must run first, once per test class,
 * because the other helpers read registries and files that the launch fills. peer, json, recipe
 * and grid only build inputs for assertions and keep no state of their own.
 */
package zone.moddev.mc.modernmetals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts part 001 in the test's game folder (the working directory) and reads what it made. */
final class Game {

    private Game() {
    }

    /** Empties config/, writes the given config files (name to text), then launches. */
    static void start(Dist side, Map<String, String> mods, Map<String, String> configs) throws Exception {
        Path config = Files.createDirectories(Paths.get("config"));
        // Only the folder's direct entries are deleted; a subdirectory that is not empty makes
        // Files.delete throw, and the launch never happens.
        try (Stream<Path> files = Files.list(config)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.delete(file);
            }
        }
        for (var file : configs.entrySet()) {
            Files.writeString(config.resolve(file.getKey()), file.getValue());
        }
        // The config files are written before launching so they already exist when the launch
        // begins.
        Launcher.launch(side, mods);
    }

    /** A peer's channel registration on this connection, as FML posts it. */
    static NetworkManager peer(EmbeddedChannel channel, Side side, String... channels) {
        var manager = new NetworkManager(channel);
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.CustomPacketRegistrationEvent<>(manager, Set.of(channels), "REGISTER", side));
        return manager;
    }

    static String config(String file) throws IOException {
        return Files.readString(Paths.get("config", file));
    }

    /** JSON written with single quotes. */
    static JsonObject json(String text) {
        // Every single quote becomes a double quote, so values cannot contain an apostrophe; for
        // example {'a':'b'} parses as {"a":"b"}.
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }

    static ResourceLocation id(String id) {
        return new ResourceLocation(id);
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(id(id));
    }

    static IRecipe<?> recipe(String json) {
        return RecipeManager.func_215377_a(id("modernmetals:test"), json(json));
    }

    static CraftingInventory grid(ItemStack... stacks) {
        // The grid is one row high and as wide as the number of stacks; stack i goes into slot i,
        // so grid(a, b) has a in slot 0 and b in slot 1.
        var grid = new CraftingInventory(stacks.length, 1);
        for (int slot = 0; slot < stacks.length; slot++) {
            grid.func_70299_a(slot, stacks[slot]);
        }
        return grid;
    }
}
