/*
 * Launches the game once as a dedicated server whose common config sets low fantasy and turns
 * molten-metal burning off, then checks what that config changes. Every test shares the container
 * from start, which JUnit runs once before any test, so all tests see the same config and none may
 * rewrite it. They cover config defaults, the content policy, the content_allowed recipe
 * condition, weaponsmith trades and molten-fluid damage.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zone.moddev.mc.modernmetals.GameFolder.id;

import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.config.ContentMode;
import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.ModContent;

/** Part 002 on a dedicated server whose config asks for low fantasy and no burning. */
class LowFantasyServerTest {

    private static ModContainer container;

    @BeforeAll
    static void start() throws Exception {
        container = GameFolder.start(Dist.DEDICATED_SERVER,
                "contentMode = \"LOW_FANTASY\"\nmoltenMetalBurns = false\n");
    }

    @Test
    void configReadsTheFileAndAddsMissingValues() throws Exception {
        assertEquals(ContentMode.LOW_FANTASY, ModernMetalsConfig.activeMode());
        assertFalse(ModernMetalsConfig.inheritsBaseMetals());
        assertTrue(ModernMetalsConfig.VILLAGER_TRADES.get());
        // The written config lacked villagerTrades, so finding it here as true shows the missing
        // value was written back with its default.
        assertTrue(GameFolder.read("modernmetals-common.toml").contains("villagerTrades = true"));
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }

    @Test
    void lowFantasyPolicyRefusesImplausibleFormsOfThisModOnly() {
        ContentPolicy policy = ContentPolicy.active();
        assertTrue(policy.lowFantasy());
        // An id outside this mod's namespace passes even with a path refused elsewhere, as
        // nichrome_sword shows; plain materials such as the nichrome ingot and coal pass too.
        assertTrue(policy.allows(id("titanium_horse_armor")));
        assertFalse(policy.allows(id("nichrome_horse_armor")));
        assertTrue(policy.allows(ResourceLocation.withDefaultNamespace("nichrome_sword")));
        assertTrue(policy.allows(id("nichrome_ingot")));
        assertTrue(policy.allows(id("coal")));
        // The two-string form takes a metal and a form: gear passes for aluminum but not nichrome,
        // door for tantalum but not boron.
        assertFalse(policy.allows("titanium", "bow"));
        assertTrue(policy.allows("aluminum", "gear"));
        assertFalse(policy.allows("nichrome", "gear"));
        assertTrue(policy.allows("tantalum", "door"));
        assertFalse(policy.allows("boron", "door"));
        // High fantasy allows the boron door that low fantasy refused, so the refusal comes from
        // the mode.
        assertTrue(ContentPolicy.forMode(ContentMode.HIGH_FANTASY).allows("boron", "door"));
    }

    @Test
    void contentAllowedConditionFollowsThePolicy() {
        JsonObject json = new JsonObject();
        json.addProperty("item", "modernmetals:nichrome_sword");
        var codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(id("content_allowed"));
        // The codec decodes the json into a condition; testing it with an empty context gives the
        // policy's answer for that item, and the next addProperty replaces the item value.
        assertFalse(codec.decode(json).test(ICondition.IContext.EMPTY));
        json.addProperty("item", "modernmetals:titanium_sword");
        assertTrue(codec.decode(json).test(ICondition.IContext.EMPTY));
        // A json with no item is refused while decoding, before any test.
        assertThrows(IllegalArgumentException.class, () -> codec.decode(new JsonObject()));
    }

    @Test
    void tradesOfferOnlyAllowedItems() {
        var trades = NeoForge.EVENT_BUS.post(new VillagerTradesEvent(VillagerProfession.WEAPONSMITH)).getTrades();
        // getOffer gets null for both arguments, so every weaponsmith listing must build its offer
        // without them.
        var offered = trades.values().stream().flatMap(List::stream)
                .map(listing -> listing.getOffer(null, null).getResult().getItem()).toList();
        assertTrue(offered.contains(ModContent.item("nichrome_ingot").orElseThrow()));
        assertTrue(offered.contains(ModContent.item("titanium_sword").orElseThrow()));
        // The nichrome ingot is offered while the nichrome sword is not, so trades are filtered
        // per item, not per metal.
        assertFalse(offered.contains(ModContent.item("nichrome_sword").orElseThrow()));
    }

    @Test
    void moltenMetalDoesNotBurnWhenDisabled() {
        LivingEntity entity = new LivingEntity(null, new Level(false)) {};
        entity.setFluidTypeHeight(ModContent.moltenTypes().iterator().next(), 1);
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        // 20 is taken as the entity's health after one tick at height 1 in the first molten fluid
        // type; any burn would lower it.
        assertEquals(20, entity.getHealth());
    }
}
