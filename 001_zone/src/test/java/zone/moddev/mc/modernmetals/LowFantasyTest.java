/*
 * Starts a client whose only config is a legacy ModernMetals.cfg at low fantasy, after registering
 * two swords the checks rely on, and tests how that level is imported and enforced. One test
 * covers the import into the TOML and shows that a later save leaves the level in force unchanged;
 * the others check the policy's verdicts by id and by stack, and that cooking and crafting recipes
 * with refused results give nothing. All tests share the single launch.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.*;
import static zone.moddev.mc.modernmetals.Game.grid;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.AbstractCookingRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;

/** A client start whose only config is a legacy ModernMetals.cfg at low fantasy. */
class LowFantasyTest {

    @BeforeAll
    static void start() throws Exception {
        // Registered before the launch so Game.item finds them; one sword is refused at low
        // fantasy and one allowed, giving each recipe test a refused and an allowed result.
        for (String sword : List.of("nichrome_sword", "titanium_sword")) {
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties().func_200918_c(100)).setRegistryName("modernmetals", sword));
        }
        // The level is written in mixed case; the first test expects it to come out lowercase in
        // the TOML.
        Game.start(Dist.CLIENT, Map.of(), Map.of("ModernMetals.cfg", "General {\n    S:contentMode=Low_Fantasy\n}\n"));
    }

    @Test
    void legacyLevelIsImportedAndFixedForTheSession() throws Exception {
        assertTrue(Game.config("modernmetals-common.toml").contains("contentMode = \"low_fantasy\""));
        // Saving high fantasy rewrites the TOML, yet the active mode stays low, so the level read
        // at start holds for the rest of the session.
        ModernMetalsConfig.saveMode("high_fantasy");
        assertTrue(Game.config("modernmetals-common.toml").contains("contentMode = \"high_fantasy\""));
        assertEquals("low_fantasy", ModernMetalsConfig.activeMode());
        assertTrue(ContentPolicy.active().lowFantasy());
    }

    @Test
    void lowFantasyAllowsFormsByMaterialAndItemId() {
        String[] allowed = {"titanium_sword", "stainlesssteel_arrow", "aluminum_helmet", "aluminumbrass_gear", "galvanizedsteel_anvil",
            "aluminum_fence_gate", "tungsten_door", "boron_ingot", "plate", "minecraft:bow"};
        String[] refused = {"nichrome_sword", "aluminum_arrow", "boron_boots", "titanium_bow", "iron_fishing_rod", "boron_gear",
            "titanium_anvil", "boron_fence_gate", "cadmium_pressure_plate"};
        for (String id : allowed) {
            // Bare names get the modernmetals namespace; an id that already has a colon, such as
            // minecraft:bow, is checked as written.
            assertTrue(ContentPolicy.active().allows(id.contains(":") ? id : "modernmetals:" + id), id);
        }
        for (String id : refused) {
            assertFalse(ContentPolicy.active().allows("modernmetals:" + id), id);
        }
        // The policy from the content package judges item stacks rather than ids, and must agree
        // with the id verdicts for the two swords.
        var legacy = zone.moddev.mc.modernmetals.content.ContentPolicy.active();
        assertFalse(legacy.allows(new ItemStack(Game.item("modernmetals:nichrome_sword"))));
        assertTrue(legacy.allows(new ItemStack(Game.item("modernmetals:titanium_sword"))));
        assertEquals(Set.of("ModernMetals|Low"), NetworkRegistry.INSTANCE.channelNamesFor(null));
    }

    @Test
    void legacySmeltingAndBlastingRefuseExcludedResults() {
        var ingot = grid(new ItemStack(Items.field_151042_j));
        for (String type : List.of("legacy_smelting", "legacy_blasting")) {
            var recipe = "{'type':'modernmetals:" + type + "','ingredient':{'item':'minecraft:iron_ingot'},'result':{'item':'modernmetals:";
            var refused = (AbstractCookingRecipe) Game.recipe(recipe + "nichrome_sword'}}");
            var allowed = (AbstractCookingRecipe) Game.recipe(recipe + "titanium_sword'},'cookingtime':80}");
            // Passes only when all three parts are false: func_77569_a returns false, the
            // func_77572_b result reports func_190926_b, and func_192399_d returns true.
            assertFalse(refused.func_77569_a(ingot, null) || !refused.func_77572_b(ingot).func_190926_b() || !refused.func_192399_d(), type);
            assertTrue(allowed.func_77569_a(ingot, null) && !allowed.func_192399_d(), type);
            assertSame(Game.item("modernmetals:titanium_sword"), allowed.func_77572_b(ingot).func_77973_b());
            // The sum pairs the allowed recipe's cookingtime of 80 with 200 for the refused one,
            // whose JSON sets no cookingtime.
            assertEquals(80 + 200, allowed.func_222137_e() + refused.func_222137_e());
        }
    }

    @Test
    void craftingRefusesExcludedResults() {
        var damaged = new ItemStack(Game.item("modernmetals:nichrome_sword"));
        damaged.func_196085_b(10);
        var repair = cast(Game.recipe("{'type':'modernmetals:plate_repair',"
                + "'target':'modernmetals:nichrome_sword','plate':{'item':'minecraft:iron_ingot'}}"));
        // Even a repair recipe whose target is the refused sword must give a stack that reports
        // func_190926_b.
        assertTrue(repair.func_77572_b(grid(damaged, new ItemStack(Items.field_151042_j))).func_190926_b());
        var arrows = cast(Game.recipe("{'type':'modernmetals:content_crafting',"
                + "'ingredients':[{'item':'minecraft:iron_ingot'}],'result':{'item':'modernmetals:aluminum_arrow'}}"));
        var ingot = grid(new ItemStack(Items.field_151042_j));
        assertFalse(arrows.func_77569_a(ingot, null) || !arrows.func_77572_b(ingot).func_190926_b() || !arrows.func_192399_d());
    }

    @SuppressWarnings("unchecked")
    private static IRecipe<CraftingInventory> cast(IRecipe<?> recipe) {
        return (IRecipe<CraftingInventory>) recipe;
    }
}
