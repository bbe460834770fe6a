/*
 * Mod entry point that wires up startup. The constructor initializes entities and tags, registers
 * the common config spec with its load listener, and adds the setup listener; client-only
 * registration runs only on the client. Setup then queues config, content-policy and network work
 * on the main thread, followed by the legacy world data hook.
 */
package zone.moddev.mc.modernmetals;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zone.moddev.mc.modernmetals.client.ClientSetup;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.ContentModeNetwork;
import zone.moddev.mc.modernmetals.content.ContentPolicy;
import zone.moddev.mc.modernmetals.entity.ModEntities;
import zone.moddev.mc.modernmetals.migration.LegacyWorldDataHook;
import zone.moddev.mc.modernmetals.util.MMeConfig;

@Mod(ModernMetals.MOD_ID)
public final class ModernMetals {

    public static final String MOD_ID = "modernmetals";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public ModernMetals() {
        ModEntities.initialize();
        ModTags.initialize();

        // ModernMetalsConfig.onConfigLoading accepts only the config built from this same SPEC,
        // and stores it for later saves.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModernMetalsConfig.SPEC);
        // activeMode keeps its high_fantasy default until this listener sees the config load.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ModernMetalsConfig::onConfigLoading);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        // The nested supplier keeps ClientSetup from being loaded unless the game runs on the
        // client.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> ClientSetup::register);
    }

    private void setup(FMLCommonSetupEvent event) {
        // enqueueWork defers these to the main thread, since common setup may run in parallel with
        // other mods.
        // The network check reads the Fantasy Level, so the policy resolves it first.
        event.enqueueWork(() -> {
            MMeConfig.init();
            ContentPolicy.initialize();
            ContentModeNetwork.register();
        });
        event.enqueueWork(LegacyWorldDataHook::register);
    }
}
