/*
 * Wires the mod together when it is constructed. It registers the common config, passes the mod
 * event bus to the content, recipe-condition and recipe registrars, and then subscribes the heat,
 * trade and recipe-discovery handlers to the game event bus. ModContent holds off queuing
 * materials until NewRegistryEvent fires on that bus.
 */
package zone.moddev.mc.modernmetals;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.ModContent;
import zone.moddev.mc.modernmetals.content.MoltenMetalHeat;
import zone.moddev.mc.modernmetals.recipe.ContentAllowedCondition;
import zone.moddev.mc.modernmetals.recipe.ModRecipes;
import zone.moddev.mc.modernmetals.recipe.RecipeDiscovery;
import zone.moddev.mc.modernmetals.trade.ModernMetalsTrades;

@Mod(ModernMetals.MOD_ID)
public final class ModernMetals {

    public static final String MOD_ID = "modernmetals";

    public static final Logger LOGGER = LogUtils.getLogger();

    public ModernMetals(IEventBus modBus, ModContainer container) {
        // Registers the spec built in ModernMetalsConfig's static block as this mod's common
        // config, so its values are loaded from the common config file.
        container.registerConfig(ModConfig.Type.COMMON, ModernMetalsConfig.SPEC);
        ModContent.register(modBus);
        ContentAllowedCondition.register(modBus);
        ModRecipes.register(modBus);

        // The molten-heat and trade handlers take game events, so they subscribe to
        // NeoForge.EVENT_BUS and not to the mod bus passed in.
        NeoForge.EVENT_BUS.addListener(MoltenMetalHeat::onEntityTick);
        NeoForge.EVENT_BUS.addListener(ModernMetalsTrades::onVillagerTrades);
        NeoForge.EVENT_BUS.addListener(RecipeDiscovery::login);
        NeoForge.EVENT_BUS.addListener(RecipeDiscovery::reload);
        NeoForge.EVENT_BUS.addListener(RecipeDiscovery::tick);
        NeoForge.EVENT_BUS.addListener(RecipeDiscovery::earned);
    }
}
