/*
 * Adds Construct's Armory armor traits to this mod's Tinkers materials when the conarm integration
 * is enabled. init always initialises the library's ConstructsArmory instance. It then registers
 * this object on the Forge event bus, but only if the config enables conarm. The subscribed
 * handler runs on each MaterialRegistrationEvent, walks every entry of the event's registry and
 * gives each material a fixed set of traits chosen by its name. Materials not named in the switch
 * are left untouched.
 */
package zone.moddev.mc.modernmetals.integration.plugins;

import c4.conarm.common.armor.traits.ArmorTraits;

import com.jalneren.lib.integration.IIntegration;
import com.jalneren.lib.integration.MMDPlugin;
import com.jalneren.lib.integration.plugins.ConstructsArmory;
import com.jalneren.lib.integration.plugins.armory.traits.MMDTraitsCA;
import com.jalneren.lib.integration.plugins.tinkers.TinkersMaterial;
import com.jalneren.lib.integration.plugins.tinkers.events.MaterialRegistrationEvent;
import com.jalneren.lib.integration.plugins.tinkers.traits.MMDTraits;
import com.jalneren.lib.util.Config;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Add the traits to Construct's Armory materials
 */
@MMDPlugin(
        addonId = "modernmetals",
        pluginId = MMeConstructsArmory.PLUGIN_MODID,
        versions = "conarm@[1.12.2-2.10.1.87,)"
)
public final class MMeConstructsArmory implements IIntegration {

    /* +-------- CONSTANT IDENTIFIERS ----------------------------------------+ */

    public static final String PLUGIN_MODID = "conarm";

    /* +-------- METHODS -----------------------------------------------------+ */

    /**
     * {@inheritDoc}
     *
     * Subscribe to the {@link MaterialRegistrationEvent} to add traits.
     */
    @Override
    public void init() {

        // Runs before the config check, so the library side is initialised even when conarm is
        // disabled.
        ConstructsArmory.INSTANCE.init();

        if (!Config.Options.isModEnabled(PLUGIN_MODID))
            return;

        // Without this registration the handler below never receives any
        // MaterialRegistrationEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Called when Tinkers Construct registers all materials.
     *
     * @param ev The event that fired.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void materialRegistration(final MaterialRegistrationEvent ev) {
        // Repeats the config check, so the handler does nothing if it is reached while conarm is
        // disabled.
        if (!Config.Options.isModEnabled(PLUGIN_MODID)) return;

        // LOWEST priority lets every higher-priority handler of the same event run first. Each
        // entry value is cast to TinkersMaterial, and any other type in the registry would throw
        // ClassCastException.
        ev.getRegistry().getEntries().stream()
          .map(ent -> (TinkersMaterial) ent.getValue())
          .forEach(mat -> {
              // Matching is exact and case-sensitive, and a null name would throw
              // NullPointerException from the String switch.
              switch(mat.getName()) {
                  case "chromium":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), ArmorTraits.magnetic2);
                      break;
                  case "galvanizedsteel":
                      // The steel alloys get the same two traits, passed together in one call.
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), ArmorTraits.steady,
                              ArmorTraits.indomitable);
                      break;
                  case "iridium":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.brittle);
                      break;
                  case "magnesium":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.reactive);
                      break;
                  case "manganese":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.brittle);
                      break;
                  case "osmium":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.brittle);
                      // Osmium gets its traits through two separate calls, one per trait, while
                      // the other cases pass several traits to a single call.
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), ArmorTraits.heavy);
                      break;
                  case "plutonium":
                      // The radioactive trait comes from MMDTraits rather than MMDTraitsCA, so
                      // plutonium and uranium mix trait sources in one call.
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.toxic,
                              MMDTraits.radioactive);
                      break;
                  case "stainlesssteel":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), ArmorTraits.steady,
                              ArmorTraits.indomitable);
                      break;
                  case "uranium":
                      ConstructsArmory.addArmorTrait(mat.getTinkerMaterial(), MMDTraitsCA.poisonous,
                              MMDTraits.radioactive);
                      break;
              }
          });
    }
}
