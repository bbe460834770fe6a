/*
 * Starts part 002 on the client beside a basemetals mod, with a system property setting its level
 * to low fantasy and a TOML that turns trades off and holds an invalid moltenMetalBurns value. The
 * tests share that launch. They check that the Base Metals level overrides the stored one and that
 * switched-off trades give nothing. They also check that the invalid value falls back to its
 * default and that the materials tab leaves out coal powder.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zone.moddev.mc.modernmetals.GameFolder.id;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.config.ContentMode;
import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.CompatibilityContent;

/** Part 002 on the client beside Base Metals, whose Fantasy Level is low, with trades switched off. */
class BaseMetalsPresentTest {

    private static ModContainer container;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("basemetals.contentMode", "low_fantasy");
        container = GameFolder.start(Dist.CLIENT, "villagerTrades = false\nmoltenMetalBurns = \"maybe\"\n", "basemetals");
    }

    @Test
    void baseMetalsLevelWinsWhileReadable() {
        // The stored setting is still the default HIGH_FANTASY; only the active mode follows Base
        // Metals.
        assertEquals(ContentMode.HIGH_FANTASY, ModernMetalsConfig.CONTENT_MODE.get());
        assertEquals(ContentMode.LOW_FANTASY, ModernMetalsConfig.activeMode());
        assertTrue(ModernMetalsConfig.inheritsBaseMetals());
        assertTrue(ContentPolicy.active().lowFantasy());

        // With the property cleared, the active mode falls back to the stored level; the property
        // is set again afterwards so later tests in the class still see low fantasy.
        System.clearProperty("basemetals.contentMode");
        assertEquals(ContentMode.HIGH_FANTASY, ModernMetalsConfig.activeMode());
        assertFalse(ModernMetalsConfig.inheritsBaseMetals());
        System.setProperty("basemetals.contentMode", "low_fantasy");
    }

    @Test
    void switchedOffTradesOfferNothingAndInvalidValuesGetTheirDefault() throws Exception {
        var trades = NeoForge.EVENT_BUS.post(new VillagerTradesEvent(VillagerProfession.ARMORER)).getTrades();
        // villagerTrades = false makes the handler return before adding any offer, leaving every
        // level's list empty.
        assertTrue(trades.values().stream().allMatch(List::isEmpty));
        // "maybe" is not a boolean, so the setting reads as its default true and the file is
        // rewritten with that value.
        assertTrue(ModernMetalsConfig.MOLTEN_METAL_BURNS.get());
        assertTrue(GameFolder.read("modernmetals-common.toml").contains("moltenMetalBurns = true"));
    }

    @Test
    void coalPowderStaysOutOfTheMaterialsTab() {
        var tab = container.getEventBus().post(new BuildCreativeModeTabContentsEvent(
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("materials")))).getItems();
        assertFalse(tab.contains(CompatibilityContent.COAL_POWDER.get()));
        assertFalse(tab.isEmpty());
    }
}
