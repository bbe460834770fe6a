/*
 * Runs the mod's shared setup across Forge's three loading phases: pre-init registers the
 * content-mode network and, if enabled, villager trades; init sets item group icons; post-init
 * hands off to MMeConfig.
 */
package zone.moddev.mc.modernmetals.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import zone.moddev.mc.modernmetals.content.ContentModeNetwork;
import zone.moddev.mc.modernmetals.init.ItemGroups;
import zone.moddev.mc.modernmetals.init.VillagerTrades;
import zone.moddev.mc.modernmetals.util.MMeConfig;

public class CommonProxy
{
	public void preInit(FMLPreInitializationEvent event)
	{
		ContentModeNetwork.register();
		// This reads the static configuration, so MMeConfig.init must already have run, or this
		// throws NullPointerException.
		if (MMeConfig.villagerTradesEnabled())
		{
			VillagerTrades.init();
		}
	}

	public void init(FMLInitializationEvent event)
	{
		ItemGroups.setupIcons("aluminum");
	}

	public void postInit(FMLPostInitializationEvent event)
	{
		MMeConfig.postInit();
	}
}
