/*
 * Loads the mod's Forge configuration file, declares its general and per-material options, and
 * tags them with language keys and restart flags. init creates the Configuration and registers a
 * change listener only once, but re-declares and re-decorates the properties on every call, and
 * saves only when something changed. The listener re-runs init when this mod's config is edited in
 * game. The getters read straight from the stored Configuration, so init must run before any of
 * them.
 */
package zone.moddev.mc.modernmetals.util;

import com.jalneren.lib.registry.CrusherRecipeRegistry;
import com.jalneren.lib.util.Config;
import com.jalneren.lib.util.MaterialConfigOptions;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Configuration utility class
 */
public class MMeConfig extends Config
{
	/**
	 * These are the categories whose whole contents need a game restart; init marks each one, and
	 * the decoration loop targets the same three names.
	 */
	public static final List<String> MATERIAL_CATEGORIES = Collections.unmodifiableList(
			Arrays.asList("Metals", "Fluids", "Forced Traits"));
	/**
	 * Null until the first init call and shared by every static method here, so the getters throw
	 * NullPointerException if called before init.
	 */
	private static Configuration config;
	private static final String CONFIG_FILE = "config/ModernMetals.cfg";

	/**
	 * One entry per material; the same array feeds configMaterialOptions and the language-key
	 * loop, so a material added here is covered by both.
	 */
	private static final MaterialConfigOptions[] MATERIAL_CONFIG_OPTIONS = {
			new MaterialConfigOptions("aluminum", false, true, true, true, true),
			new MaterialConfigOptions("aluminumbrass", false, true, true, true, true),
			new MaterialConfigOptions("beryllium", false, true, true, true, true),
			new MaterialConfigOptions("boron", false, true, true, true, true),
			new MaterialConfigOptions("cadmium", false, true, true, true, true),
			new MaterialConfigOptions("chromium", false, true, true, true, true),
			new MaterialConfigOptions("galvanizedsteel", false, true, true, true, true),
			new MaterialConfigOptions("iridium", false, true, true, true, true),
			new MaterialConfigOptions("magnesium", false, true, true, true, true),
			new MaterialConfigOptions("manganese", false, true, true, true, true),
			new MaterialConfigOptions("nichrome", false, true, true, true, true),
			new MaterialConfigOptions("osmium", false, true, true, true, true),
			new MaterialConfigOptions("plutonium", false, true, true, true, true),
			new MaterialConfigOptions("rutile", false, true, true, true, true),
			new MaterialConfigOptions("stainlesssteel", false, true, true, true, true),
			new MaterialConfigOptions("tantalum", false, true, true, true, true),
			new MaterialConfigOptions("thorium", false, true, true, true, true),
			new MaterialConfigOptions("titanium", false, true, true, true, true),
			new MaterialConfigOptions("tungsten", false, true, true, true, true),
			new MaterialConfigOptions("uranium", false, true, true, true, true),
			new MaterialConfigOptions("zirconium", false, true, true, true, true)};

	@SubscribeEvent
	public void onConfigChange(ConfigChangedEvent.OnConfigChangedEvent event)
	{
		// Only edits to this mod's config trigger a reload; change events from other mods pass
		// through.
		if (event.getModID().equals("modernmetals"))
		{
			init();
		}
	}

	/**************************************************************************************
	 * Loads the configuration and decorates its properties.
	 **************************************************************************************/
	public static void init()
	{
		// Load the configuration once and listen for changes to it.
		if (config == null)
		{
			// The null check makes this run only once, so repeated init calls from the change
			// handler reuse the same file and never register a second listener.
			config = new Configuration(new File(CONFIG_FILE));
			MinecraftForge.EVENT_BUS.register(new MMeConfig());
		}

		// get creates the property with the default high_fantasy if it is absent and otherwise
		// returns the stored entry; the array gives the accepted values.
		Property contentModeProperty = config.get("General", "contentMode", "high_fantasy", "Applies when a compatible Base Metals build is absent. Restart after changing.",
				new String[] { "high_fantasy", "low_fantasy" });
		contentModeProperty.setLanguageKey("config.modernmetals.content_mode").setRequiresMcRestart(true);
		contentModeProperty.setValidValuesDisplay(new String[] { "config.modernmetals.content_mode.high_fantasy", "config.modernmetals.content_mode.low_fantasy" });
		config.get("General", "enableVillagerTrades", true).setLanguageKey("config.modernmetals.villager_trades").setRequiresMcRestart(
				true);

		// Material properties are created by the inherited helper first, so the loops below have
		// something to find.
		configMaterialOptions(MATERIAL_CONFIG_OPTIONS, config);

		// all material categories need a mc restart
		for (String cat : MATERIAL_CATEGORIES)
		{
			config.getCategory(cat).setRequiresMcRestart(true);
		}

		// decorate the properties with language keys
		for (MaterialConfigOptions opt : MATERIAL_CONFIG_OPTIONS)
		{
			String id = opt.getIdentifier();
			String capitalized = WordUtils.capitalizeFully(id);
			// For example, stainlesssteel becomes Stainlesssteel, giving EnableStainlesssteel,
			// Enabled Stainlesssteel and ForceStainlesssteelTraitRegistration, all tagged
			// config.modernmetals.enable_stainlesssteel.
			decorate("Metals", "Enable" + capitalized, id);
			decorate("Fluids", "Enabled " + capitalized, id);
			decorate("Forced Traits", "Force" + capitalized + "TraitRegistration", id);
		}

		// Save the config if it has been modified by the code above.
		if (config.hasChanged())
		{
			config.save();
		}
	}

	/**
	 * Looks the property up without creating it; a name absent from the category yields null and
	 * is skipped rather than added to the file.
	 */
	private static void decorate(String cat, String prop, String id)
	{
		Property p = config.getCategory(cat).get(prop);
		if (p != null)
		{
			p.setLanguageKey("config.modernmetals.enable_" + id).setRequiresMcRestart(true);
		}
	}

	public static Configuration getConfiguration()
	{
		return config;
	}

	public static String configuredContentMode()
	{
		return config.getCategory("General").get("contentMode").getString();
	}

	/**
	 * CommonProxy.preInit reads this to decide whether villager trades are set up at all.
	 */
	public static boolean villagerTradesEnabled()
	{
		return config.getCategory("General").get("enableVillagerTrades").getBoolean();
	}

	/**
	 * Called from CommonProxy.postInit, the last loading phase.
	 */
	public static void postInit()
	{
		// clear the cached crusher recipe lookups
		CrusherRecipeRegistry.getInstance().clearCache();
	}
}
