/*
 * Starts part 002 on the client with no config file and no other mods, then checks what the start
 * sets up. That covers the default config, registry entries, client hooks, content lists, legacy
 * ids and projectiles, molten metal damage, villager trades and recipe discovery. All tests share
 * one launch, while the molten and recipe discovery tests build their own levels, entities and
 * server. Helpers at the end build test recipes, entities inside a given fluid type, and
 * ammunition tags in the old save layout.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zone.moddev.mc.modernmetals.GameFolder.id;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zone.moddev.mc.modernmetals.content.CompatibilityContent;
import zone.moddev.mc.modernmetals.content.LegacyProjectile;
import zone.moddev.mc.modernmetals.content.ModContent;
import zone.moddev.mc.orespawn.api.client.WorldSettingsExtensionRegistry;

/** Part 002 started on the client with no config file and no other mods. */
class ClientStartTest {

    private static ModContainer container;

    @BeforeAll
    static void start() throws Exception {
        // Passing null writes no TOML beforehand, so the file read below holds only what the start
        // created.
        container = GameFolder.start(Dist.CLIENT, null);
    }

    @Test
    void startRegistersConfigContentConditionAndRecipeType() throws Exception {
        String config = GameFolder.read("modernmetals-common.toml");
        // The defaults appear in the file, with the level written as the enum name HIGH_FANTASY
        // rather than the lowercase form serializedName gives.
        assertTrue(config.contains("contentMode = \"HIGH_FANTASY\"") && config.contains("villagerTrades = true")
                && config.contains("moltenMetalBurns = true"), config);
        assertTrue(BuiltInRegistries.RECIPE_TYPE.containsKey(id("crushing")));
        // These entries come from ModRecipes and ContentAllowedCondition, so both register calls
        // must have reached the mod bus.
        assertTrue(NeoForgeRegistries.CONDITION_SERIALIZERS.containsKey(id("content_allowed")));
    }

    @Test
    void clientStartOffersConfigScreenRenderersTabAndColours() {
        Screen parent = new Screen();
        // The factory's screen must keep the parent it was given, and the world-settings extension
        // registry must also offer a configuration screen under the mod id.
        assertSame(parent, ((ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, parent)).getParent());
        assertInstanceOf(ConfigurationScreen.class,
                WorldSettingsExtensionRegistry.configScreen(ModernMetals.MOD_ID).orElseThrow().apply(parent));

        var renderers = container.getEventBus().post(new EntityRenderersEvent.RegisterRenderers()).getRenderers();
        // Only the two legacy projectile types get renderers, and the bolt's renderer uses the
        // vanilla arrow texture.
        assertEquals(Set.of(CompatibilityContent.OLD_ARROW.get(), CompatibilityContent.OLD_BOLT.get()), renderers.keySet());
        var renderer = renderers.get(CompatibilityContent.OLD_BOLT.get()).create(new EntityRendererProvider.Context());
        assertEquals("minecraft:textures/entity/projectiles/arrow.png", renderer.getTextureLocation(null).toString());

        var tab = container.getEventBus().post(new BuildCreativeModeTabContentsEvent(
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("materials")))).getItems();
        // Without Base Metals present, coal powder is listed in the materials tab;
        // BaseMetalsPresentTest checks the opposite case.
        assertTrue(tab.contains(CompatibilityContent.COAL_POWDER.get()));

        Block ore = CompatibilityContent.legacyOres().get("galvanizedsteel").get();
        var blocks = container.getEventBus().post(new RegisterColorHandlersEvent.Block()).getColors();
        var items = container.getEventBus().post(new RegisterColorHandlersEvent.Item()).getColors();
        // The block and item handlers must give the same colour value for the galvanizedsteel ore,
        // and the block handler map holds exactly three entries.
        assertEquals(-6576478, blocks.get(ore).getColor(null, null, null, 0));
        assertEquals(-6576478, items.get(ore.asItem()).getColor(null, 0));
        assertEquals(3, blocks.size());
    }

    @Test
    void contentQueuesTheLibrarysMaterials() {
        // Twenty-one materials with as many molten types; the nugget check shows item gives empty
        // for a name the mod does not register.
        assertEquals(21, ModContent.materials().size());
        assertSame(BuiltInRegistries.ITEM.get(id("titanium_ingot")), ModContent.item("titanium_ingot").orElseThrow());
        assertTrue(ModContent.item("titanium_nugget").isEmpty());
        assertEquals(21, ModContent.moltenTypes().size());
    }

    @Test
    void compatibilityContentKeepsOldIdsLoadable() {
        Block molten = BuiltInRegistries.BLOCK.get(id("titanium_molten"));
        // Old ids resolve to current entries: titanium names the molten block, flowing_titanium
        // the flowing fluid, titanium_bucket the bucket, and the titanium item places the molten
        // block.
        assertSame(molten, BuiltInRegistries.BLOCK.get(id("titanium")));
        assertSame(BuiltInRegistries.FLUID.get(id("flowing_titanium_molten")), BuiltInRegistries.FLUID.get(id("flowing_titanium")));
        assertSame(BuiltInRegistries.ITEM.get(id("titanium_molten_bucket")), BuiltInRegistries.ITEM.get(id("titanium_bucket")));
        assertSame(molten, ((BlockItem) BuiltInRegistries.ITEM.get(id("titanium"))).getBlock());
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("custom_arrow")));
        // Nichrome: hardness 6 and strength 15.5.
        Block ore = CompatibilityContent.legacyOres().get("nichrome").get();
        // The asserted values equal 6 / 2 = 3.0 for destroy time and 15.5 × 2.5 = 38.75 for
        // explosion resistance.
        assertEquals(3.0F, ore.defaultDestroyTime());
        assertEquals(38.75F, ore.getExplosionResistance());
        // The list comparison needs the keys in exactly this alphabetical order.
        assertEquals(List.of("galvanizedsteel", "nichrome", "stainlesssteel"), List.copyOf(CompatibilityContent.legacyOres().keySet()));
    }

    @Test
    void legacyProjectileTurnsOldAmmunitionIntoItsPickup() {
        CompoundTag saved = ammunition("modernmetals:titanium_sword");
        LegacyProjectile arrow = CompatibilityContent.OLD_ARROW.get().create(new Level(false));
        // An old arrow without ammunition can be saved, and stays unpickable.
        CompoundTag none = new CompoundTag();
        none.putByte("pickup", (byte) 1);
        arrow.readAdditionalSaveData(none);
        arrow.addAdditionalSaveData(none);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.pickup);
        // Reading the old Ammunition tag turns its item into the pickup, carrying over the Count
        // of 2 and the Damage of 7 from the helper.
        arrow.readAdditionalSaveData(saved);
        ItemStack pickup = arrow.getPickupItemStackOrigin();
        assertEquals(ModContent.item("titanium_sword").orElseThrow(), pickup.getItem());
        assertEquals(2, pickup.getCount());
        assertEquals(7, pickup.getDamageValue());
    }

    @Test
    void legacyProjectileKeepsTheCurrentFormAndRefusesUnknownAmmunition() {
        CompoundTag saved = ammunition("modernmetals:titanium_sword");
        CompoundTag current = new CompoundTag();
        // A current-format item tag, with lowercase id and int count, sits beside the old
        // Ammunition tag and wins: the pickup is the ingot, not the sword.
        current.putString("id", "modernmetals:titanium_ingot");
        current.putInt("count", 1);
        saved.put("item", current);
        LegacyProjectile arrow = CompatibilityContent.OLD_BOLT.get().create(new Level(false));
        arrow.readAdditionalSaveData(saved);
        assertEquals(ModContent.item("titanium_ingot").orElseThrow(), arrow.getPickupItemStackOrigin().getItem());

        // An ammunition id with no registered item throws IllegalStateException instead of giving
        // an empty pickup.
        assertThrows(IllegalStateException.class, () -> arrow.readAdditionalSaveData(ammunition("modernmetals:gone")));
    }

    @Test
    void moltenMetalBurnsLivingEntitiesOnTheServerOnly() {
        FluidType molten = ModContent.moltenTypes().iterator().next();
        LivingEntity inMolten = living(new Level(false), molten);
        LivingEntity inOther = living(new Level(false), new FluidType());
        LivingEntity onClient = living(new Level(true), molten);
        for (LivingEntity entity : List.of(inMolten, inOther, onClient)) {
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        // One tick in molten metal takes health from 20 to 16 and sets the entity burning; the
        // entity in a plain FluidType and the one whose Level was built with true stay at 20.
        assertEquals(16, inMolten.getHealth());
        assertTrue(inMolten.getRemainingFireTicks() > 0);
        assertEquals(20, inOther.getHealth());
        assertEquals(20, onClient.getHealth());
    }

    @Test
    void smithsTradeIngotsAndTheirEquipment() {
        var armorer = NeoForge.EVENT_BUS.post(new VillagerTradesEvent(VillagerProfession.ARMORER)).getTrades();
        // Titanium: 6.5 + 16.25 + 4.5 + 2 = 29.25, so 7 emeralds at level 4.
        var offers = armorer.get(4).stream().map(listing -> listing.getOffer(null, null)).filter(offer ->
                offer.getResult().getItem() == ModContent.item("titanium_ingot").orElseThrow()).toList();
        assertEquals(1, offers.size());
        assertEquals(12, offers.get(0).getResult().getCount());
        assertEquals(7, offers.get(0).getItemCostA().count());
        // 21 materials times five armorer offers each, the ingot and four armor forms, so at high
        // fantasy no material is priced out or refused.
        assertEquals(21 * 5, armorer.values().stream().mapToInt(List::size).sum());
        var farmer = NeoForge.EVENT_BUS.post(new VillagerTradesEvent(VillagerProfession.FARMER)).getTrades();
        // Farmers have no equipment list, so the handler adds nothing for them.
        assertTrue(farmer.values().stream().allMatch(List::isEmpty));
    }

    @Test
    void recipeDiscoveryUnlocksOnLoginReloadAndEarnedAdvancement() {
        MinecraftServer server = new MinecraftServer();
        RecipeHolder<?> gear = recipe("titanium_gear", false);
        RecipeHolder<?> plate = recipe("titanium_plate", false);
        RecipeHolder<?> special = recipe("titanium_repair", true);
        // The vanilla recipe shares the gear's path but not its namespace, so discovery never
        // unlocks it.
        RecipeHolder<?> vanilla = new RecipeHolder<>(ResourceLocation.withDefaultNamespace("titanium_gear"), new Recipe<>() {});
        var ingot = ModContent.item("titanium_ingot").orElseThrow();
        for (String path : List.of("titanium_gear", "titanium_plate", "titanium_repair")) {
            server.getAdvancements().add(new AdvancementHolder(id("recipes/" + path), new Advancement(Map.of("has_ingot", ingot))));
        }
        // bookOnly is never added to the server's advancements; it is only awarded directly below,
        // which exercises the earned path.
        var bookOnly = new AdvancementHolder(id("recipes/titanium_rod"), new Advancement(Map.of("has_the_recipe", ingot.asItem())));
        server.getRecipeManager().replaceRecipes(List.of(gear, special, vanilla));
        ServerPlayer player = new ServerPlayer(server);
        player.getInventory().add(new ItemStack(ingot));

        // Login only queues discover, so the gear stays unknown until the tick runs the task; the
        // ingot in the inventory then completes has_ingot.
        server.getPlayerList().placeNewPlayer(player);
        assertFalse(player.getRecipeBook().contains(gear));
        server.tickServer();
        assertTrue(player.getRecipeBook().contains(gear));
        // The special repair recipe has a done advancement but unlock skips it, and the vanilla
        // recipe lies outside the namespace.
        assertFalse(player.getRecipeBook().contains(special));
        assertFalse(player.getRecipeBook().contains(vanilla));

        // Adding plate without a reload leaves the flag unset, so the plain tick scans nothing;
        // after reloadResources the next tick rescans and unlocks it.
        server.getRecipeManager().replaceRecipes(List.of(gear, plate, special, vanilla));
        server.tickServer();
        assertFalse(player.getRecipeBook().contains(plate));
        server.reloadResources();
        server.tickServer();
        assertTrue(player.getRecipeBook().contains(plate));

        RecipeHolder<?> rod = recipe("titanium_rod", false);
        server.getRecipeManager().replaceRecipes(List.of(rod));
        // Awarding the criterion maps recipes/titanium_rod to the rod recipe and unlocks it at
        // once, with no tick needed.
        player.getAdvancements().award(bookOnly, "has_the_recipe");
        assertTrue(player.getRecipeBook().contains(rod));
    }

    private static RecipeHolder<?> recipe(String path, boolean special) {
        // An anonymous Recipe whose isSpecial answers the flag, so unlock's special check can be
        // tested.
        return new RecipeHolder<>(id(path), new Recipe<>() {
            @Override
            public boolean isSpecial() {
                return special;
            }
        });
    }

    private static LivingEntity living(Level level, FluidType fluid) {
        LivingEntity entity = new LivingEntity(null, level) {};
        // Puts the entity in the given fluid type at a height of 0.5.
        entity.setFluidTypeHeight(fluid, 0.5);
        return entity;
    }

    private static CompoundTag ammunition(String id) {
        // Builds the old save layout, an Ammunition compound holding id, a byte Count of 2 and a
        // tag with Damage 7, which the projectile tests expect back on the pickup.
        CompoundTag old = new CompoundTag();
        old.putString("id", id);
        old.putByte("Count", (byte) 2);
        CompoundTag tag = new CompoundTag();
        tag.putInt("Damage", 7);
        old.put("tag", tag);
        CompoundTag saved = new CompoundTag();
        saved.put("Ammunition", old);
        return saved;
    }
}
