/*
 * Runs one client start of the mod with no other mods present and checks each feature through what
 * it exposes. Those features are registries, config files and screens, handshake channels, recipe
 * serializers and conditions, recipe discovery, projectile persistence, chunk migration, tabs,
 * tags, the class transformer, the material catalogue and the plugin marker. Game.start runs once
 * for the class, so registries, config files and the mode are shared between tests; the config
 * screen test, for instance, saves low_fantasy to the TOML file. Helpers build crafting grids,
 * chunk sections and a class file in memory, so each test can trace exact values.
 */
package zone.moddev.mc.modernmetals;

import static org.junit.jupiter.api.Assertions.*;
import static org.objectweb.asm.Opcodes.*;
import static zone.moddev.mc.modernmetals.Game.grid;
import static zone.moddev.mc.modernmetals.Game.id;
import static zone.moddev.mc.modernmetals.Game.peer;

import com.google.gson.*;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.advancements.Advancement;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.*;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.*;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.commons.lang3.text.WordUtils;
import org.junit.jupiter.api.*;
import org.objectweb.asm.*;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;
import zone.moddev.mc.modernmetals.content.ModContent;
import zone.moddev.mc.modernmetals.entity.*;
import zone.moddev.mc.modernmetals.material.*;
import zone.moddev.mc.modernmetals.recipe.*;
import zone.moddev.mc.modernmetals.util.MMeConfig;

/** A client start with no other mods and no config files. */
@SuppressWarnings("deprecation")
class ClientStartTest {

    /**
     * Uses single-quoted JSON, which the recipe helper parses. The count of 3 is what the packet
     * round trip checks, and the discovery test reuses this JSON for its crush recipe.
     */
    private static final String IRON_CRUSHING = "{'type':'modernmetals:crushing','ingredient':{'item':'minecraft:iron_pickaxe'},"
            + "'result':{'item':'minecraft:iron_ingot','count':3}}";

    @BeforeAll
    static void start() throws Exception {
        Game.start(Dist.CLIENT, Map.of(), Map.of());
    }

    /**
     * These are the items the JSON ids minecraft:iron_ingot, iron_sword and iron_pickaxe resolve
     * to in the recipes below.
     */
    private static final Item INGOT = Items.field_151042_j;
    private static final Item SWORD = Items.field_151040_l;
    private static final Item PICKAXE = Items.field_151035_b;

    private static ItemStack stack(Item item) {
        return new ItemStack(item);
    }

    @Test
    void startRegistersContentConfigAndClientSetup() throws Exception {
        assertTrue(ForgeRegistries.ENTITIES.containsKey(id("modernmetals:custom_arrow")));
        assertSame(ModTabs.COMBAT, Game.item("modernmetals:aluminum_arrow").func_77640_w());
        // The first start writes both config files with defaults: the TOML config and the legacy
        // .cfg, which records high_fantasy.
        assertTrue(Game.config("modernmetals-common.toml").contains("villagerTrades = true"));
        assertTrue(Game.config("ModernMetals.cfg").contains("S:contentMode=high_fantasy"));
        // A fresh renderer manager is filled from RenderingRegistry, so the bolt's renderer is
        // whatever ClientSetup registered.
        var renderers = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(renderers);
        @SuppressWarnings("unchecked")
        var bolt = (EntityRenderer<MaterialProjectile>) renderers.field_78729_o.get(ModEntities.CUSTOM_BOLT.get());
        // Passing null works because the texture method never reads its entity.
        assertEquals(id("textures/entity/projectiles/arrow.png"), bolt.func_110775_a(null));
    }

    @Test
    void configScreenTogglesCancelsAndSaves() throws Exception {
        var minecraft = Minecraft.func_71410_x();
        var parent = new Screen(new StringTextComponent("mods")) { };
        var factory = ModList.get().getModContainerById("modernmetals").get()
                .getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY).get();
        minecraft.func_147108_a(factory.apply(minecraft, parent));
        // Button 0 is the Fantasy Level selector, 1 saves and 2 cancels, as the clicks below show.
        var selector = (Button) minecraft.field_71462_r.func_231039_at__().get(0);
        // The selector is active because no other mod supplies the level; compare the inactive
        // selector in BaseMetalsTest.
        assertTrue(selector.field_230693_o_);
        // One click moves High to Low.
        selector.func_230930_b_();
        assertEquals("Fantasy Level: Low Fantasy", selector.func_230458_i_().getString());
        ((Button) minecraft.field_71462_r.func_231039_at__().get(2)).func_230930_b_();
        // Cancel returns to the parent screen and leaves the config value at high_fantasy, so the
        // toggle alone changed nothing.
        assertSame(parent, minecraft.field_71462_r);
        assertEquals("high_fantasy", ModernMetalsConfig.CONTENT_MODE.get());
        // Reopen the screen, toggle to Low, then save.
        minecraft.func_147108_a(factory.apply(minecraft, parent));
        ((Button) minecraft.field_71462_r.func_231039_at__().get(0)).func_230930_b_();
        ((Button) minecraft.field_71462_r.func_231039_at__().get(1)).func_230930_b_();
        // Saving writes low_fantasy to the file, yet activeMode still reports high_fantasy, so the
        // level in use does not follow the saved value in this running game.
        assertTrue(Game.config("modernmetals-common.toml").contains("contentMode = \"low_fantasy\""));
        assertEquals("high_fantasy", ModernMetalsConfig.activeMode());
    }

    @Test
    void peerWithAnotherOrUnknownLevelIsDisconnected() {
        // Only the channel of the active level is registered, so a peer's channel list reveals its
        // level.
        assertEquals(Set.of("ModernMetals|High"), NetworkRegistry.INSTANCE.channelNamesFor(Side.SERVER));
        var client = new EmbeddedChannel();
        // As server, facing a client that offers ModernMetals|Low: one disconnect packet naming
        // both levels is sent, and then the channel is closed.
        var toClient = peer(client, Side.SERVER, "FML|HS", "ModernMetals|Low");
        SPacketDisconnect packet = client.readOutbound();
        assertEquals("Fantasy Level mismatch: the server uses High Fantasy, this client uses Low Fantasy.",
                packet.func_149165_c().getString());
        assertFalse(client.isOpen());
        // The connection keeps that very component as its recorded reason.
        assertSame(packet.func_149165_c(), toClient.func_150730_f());
        var server = new EmbeddedChannel();
        // As client, facing a server that lists both levels: nothing is sent, and the connection's
        // reason says the level could not be checked.
        var toServer = peer(server, Side.CLIENT, "FML|HS", "ModernMetals|Low", "ModernMetals|High");
        assertNull(server.readOutbound());
        assertTrue(toServer.func_150730_f().getString().startsWith("Modern Metals could not check the Fantasy Level."));
        var same = new EmbeddedChannel();
        // A matching High handshake, followed by a second call as server without FML|HS, leaves
        // the channel open.
        peer(same, Side.CLIENT, "FML|HS", "ModernMetals|High");
        peer(same, Side.SERVER, "ModernMetals|Low");
        assertTrue(same.isOpen());
    }

    @Test
    void legacyConfigIsDecoratedAndRewrittenOnItsChangeEvent() throws Exception {
        var file = Game.config("ModernMetals.cfg");
        // The legacy file holds keys in both styles, unquoted and quoted with a space, for
        // general, alloy, metal and trait entries.
        assertTrue(file.contains("B:enableVillagerTrades=true") && file.contains("B:EnableGalvanizedsteel=true")
                && file.contains("B:\"Enabled Zirconium\"=true") && file.contains("B:ForceTitaniumTraitRegistration=true"), file);
        var config = MMeConfig.getConfiguration();
        var mode = config.getCategory("General").get("contentMode");
        var fluid = config.getCategory("Fluids").get("Enabled Aluminumbrass");
        // The mode, a fluid entry and the whole Forced Traits category are all marked as needing a
        // game restart.
        assertTrue(mode.requiresMcRestart() && fluid.requiresMcRestart() && config.getCategory("Forced Traits").requiresMcRestart());
        assertEquals("Fantasy Level", I18n.func_135052_a(mode.getLanguageKey()));
        assertEquals("Aluminum Brass", I18n.func_135052_a(fluid.getLanguageKey()));
        // Changing the value in memory does not save it. A change event for another mod id leaves
        // the file at true, and only the modernmetals event writes false.
        config.getCategory("General").get("enableVillagerTrades").set("false");
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(Game.config("ModernMetals.cfg").contains("B:enableVillagerTrades=true"));
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("modernmetals"));
        assertTrue(Game.config("ModernMetals.cfg").contains("B:enableVillagerTrades=false"));
    }

    @Test
    void crushingReadsJsonAndPacketsAndMatchesSlotZero() {
        var recipe = (CrushingRecipe) Game.recipe(IRON_CRUSHING);
        // Matching looks only at slot 0: the pickaxe in slot 1 fails, and so does an empty grid.
        assertTrue(recipe.func_77569_a(grid(stack(PICKAXE), ItemStack.field_190927_a), null));
        assertFalse(recipe.func_77569_a(grid(ItemStack.field_190927_a, stack(PICKAXE)), null));
        assertFalse(recipe.func_77569_a(grid(), null));
        var buffer = new PacketBuffer(Unpooled.buffer());
        // Writing and reading back through a packet buffer must keep both the ingredient and the
        // count.
        CrushingRecipe.SERIALIZER.func_199427_a_(buffer, recipe);
        var copy = (CrushingRecipe) CrushingRecipe.SERIALIZER.func_199426_a_(recipe.func_199560_c(), buffer);
        assertTrue(copy.func_77569_a(grid(stack(PICKAXE)), null));
        // The count of 3 comes from the recipe, not the grid; an empty grid still yields it.
        assertEquals(3, copy.func_77572_b(grid()).func_190916_E());
        // Exactly these five serializer paths are registered, so adding a serializer means
        // updating this set.
        assertEquals(Set.of("content_crafting", "crushing", "legacy_blasting", "legacy_smelting", "plate_repair"),
                ForgeRegistries.RECIPE_SERIALIZERS.getKeys().stream().map(ResourceLocation::func_110623_a).collect(Collectors.toSet()));
        // getCondition returns a condition for this JSON, so the non_empty_tag type is registered
        // with Forge's crafting helper.
        assertNotNull(CraftingHelper.getCondition(Game.json("{'type':'modernmetals:non_empty_tag','tag':'forge:ingots'}")));
    }

    @Test
    void plateRepairMendsOneDamagedTargetWithOnePlate() {
        var recipe = (PlateRepairRecipe) Game.recipe(
                "{'type':'modernmetals:plate_repair','target':'minecraft:iron_sword','plate':{'item':'minecraft:iron_ingot'}}");
        var sword = stack(SWORD);
        // The target gets damage 90 and a Name tag; the result must drop the damage but keep the
        // tag.
        sword.func_196085_b(90);
        sword.func_77978_p().func_74778_a("Name", "Edge");
        var plate = stack(INGOT);
        // Grid positions are free: the plate is in slot 0 and the sword in slot 2, with an empty
        // slot between them.
        var repaired = recipe.func_77572_b(grid(plate, ItemStack.field_190927_a, sword));
        assertEquals(0, repaired.func_77952_i());
        assertEquals("Edge", repaired.func_77978_p().func_74779_i("Name"));
        // The result is a separate stack, so the sword in the grid keeps its 90 damage.
        assertEquals(90, sword.func_77952_i());
        // The recipe needs exactly one damaged target and one plate, so two plates, or an
        // undamaged fresh sword, are refused.
        assertFalse(recipe.func_77569_a(grid(sword, plate, plate), null));
        assertFalse(recipe.func_77569_a(grid(stack(SWORD), plate), null));
        // An unregistered target item fails at parse time with JsonSyntaxException, rather than
        // producing a recipe that never matches.
        assertThrows(JsonSyntaxException.class, () -> Game.recipe(
                "{'type':'modernmetals:plate_repair','target':'modernmetals:missing','plate':{'item':'minecraft:iron_ingot'}}"));
    }

    private static void itemTags(Map<ResourceLocation, ITag<Item>> tags) {
        // Installs the map as the global item tags, with a null-returning lambda in the other
        // slot; the optional block tag test makes the same call with the slots swapped.
        TagCollectionManager.func_242183_a(ITagCollectionSupplier.func_242209_a(id -> null, ITagCollection.func_242202_a(tags)));
    }

    @Test
    void nonEmptyTagConditionFollowsTheLoadedTags() {
        // One crushing recipe guarded by a non_empty_tag condition on forge:ingots/iron. The
        // condition is checked when the manager loads the map, so every tag change below is
        // followed by a reload.
        Map<ResourceLocation, JsonElement> recipes = Map.of(id("modernmetals:ingots"), Game.json("{'type':'modernmetals:crushing',"
                + "'conditions':[{'type':'modernmetals:non_empty_tag','tag':'forge:ingots/iron'}],"
                + "'ingredient':{'tag':'forge:ingots/iron'},'result':{'item':'minecraft:iron_ingot'}}"));
        var manager = new RecipeManager();
        // With no such tag, the recipe is dropped.
        itemTags(Map.of());
        manager.func_212853_a_(recipes);
        assertTrue(manager.func_199510_b().isEmpty());
        // If the tag exists but is empty, the recipe is still dropped.
        itemTags(Map.of(id("forge:ingots/iron"), ITag.func_232946_a_(Set.of())));
        manager.func_212853_a_(recipes);
        assertTrue(manager.func_199510_b().isEmpty());
        // With the ingot in the tag, the recipe loads and matches an ingot.
        itemTags(Map.of(id("forge:ingots/iron"), ITag.func_232946_a_(Set.of(INGOT))));
        manager.func_212853_a_(recipes);
        assertTrue(((CrushingRecipe) manager.func_199510_b().iterator().next()).func_77569_a(grid(stack(INGOT)), null));
    }

    @Test
    void contentCraftingReadsShapelessJsonAndPackets() {
        var recipe = (ContentCraftingRecipe) Game.recipe("{'type':'modernmetals:content_crafting',"
                + "'ingredients':[{'item':'minecraft:iron_ingot'},{'item':'minecraft:iron_sword'}],'result':{'item':'modernmetals:aluminum_arrow','count':4}}");
        var buffer = new PacketBuffer(Unpooled.buffer());
        ContentCraftingRecipe.SERIALIZER.func_199427_a_(buffer, recipe);
        var copy = ContentCraftingRecipe.SERIALIZER.func_199426_a_(recipe.func_199560_c(), buffer);
        // Shapeless matching ignores ingredient order and empty slots, so sword, gap, ingot
        // matches.
        assertTrue(copy.func_77569_a(grid(stack(SWORD), ItemStack.field_190927_a, stack(INGOT)), null));
        // Two ingots lack the sword and fail.
        assertFalse(copy.func_77569_a(grid(stack(INGOT), stack(INGOT)), null));
        assertEquals(4, copy.func_77572_b(grid()).func_190916_E());
        // The recipe is not special: modernmetals:aluminum_arrow is allowed at the default level,
        // so the gate stays open.
        assertFalse(copy.func_192399_d());
    }

    @Test
    void discoveryUnlocksRecipesWhoseAdvancementIsDone() {
        var server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        // Four advancements under modernmetals:recipes/: iron, crush and late carry the ingot, and
        // sword carries the sword.
        for (String path : List.of("iron", "crush", "late")) {
            server.func_191949_aK().add(new Advancement(id("modernmetals:recipes/" + path), INGOT));
        }
        server.func_191949_aK().add(new Advancement(id("modernmetals:recipes/sword"), SWORD));
        JsonElement smelting = Game.json("{'type':'modernmetals:legacy_smelting','ingredient':{'item':'minecraft:iron_sword'},"
                + "'result':{'item':'minecraft:iron_ingot'}}");
        // The loaded recipes are modernmetals:iron, sword and crush, plus other:iron from another
        // namespace.
        server.func_199529_aN().func_212853_a_(Map.of(id("modernmetals:iron"), smelting, id("modernmetals:sword"), smelting,
                id("modernmetals:crush"), Game.json(IRON_CRUSHING), id("other:iron"), smelting));
        var player = new ServerPlayerEntity(server);
        // The player holds only the ingot, in slot 7.
        player.field_71071_by.func_70299_a(7, stack(INGOT));
        server.func_184103_al().func_181057_v().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Of the four recipes, login unlocks only modernmetals:iron; sword, crush and other:iron
        // stay locked.
        assertEquals(List.of("modernmetals:iron"), server.func_199529_aN().func_199510_b().stream()
                .filter(player.func_192037_E()::func_193830_f).map(recipe -> recipe.func_199560_c().toString()).collect(Collectors.toList()));
        // A reload brings in modernmetals:late. Running the reload listeners is not enough; the
        // unlock waits for the end phase of a server tick, not the start phase.
        server.func_199529_aN().func_212853_a_(Map.of(id("modernmetals:late"), smelting));
        var reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        reload.getListeners().forEach(listener -> listener.func_215226_a(null));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        var late = server.func_199529_aN().func_215367_a(id("modernmetals:late")).get();
        assertFalse(player.func_192037_E().func_193830_f(late));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertTrue(player.func_192037_E().func_193830_f(late));
    }

    @Test
    void projectileKeepsOneAmmunitionItemThroughSaveAndSpawn() {
        var world = new World();
        var ingots = new ItemStack(INGOT, 5);
        ingots.func_77982_d(new CompoundNBT());
        ingots.func_77978_p().func_74778_a("Metal", "iron");
        var shot = new MaterialProjectile(ModEntities.CUSTOM_ARROW.get(), world, null, ingots);
        // The source stack of five is changed after construction, yet the projectile holds one
        // item that still says iron, so it took its own one-item copy.
        ingots.func_77978_p().func_74778_a("Metal", "changed");
        assertEquals(1, shot.getAmmunition().func_190916_E());
        var saved = new CompoundNBT();
        // The entity is saved, loaded into a new one, encoded as a spawn packet, and rebuilt on
        // the client; the ammunition must come through all three steps unchanged.
        shot.func_213281_b(saved);
        var loaded = ModEntities.CUSTOM_ARROW.get().func_200721_a(world);
        loaded.func_70037_a(saved);
        var buffer = new PacketBuffer(Unpooled.buffer());
        FMLPlayMessages.SpawnEntity.encode((FMLPlayMessages.SpawnEntity) loaded.func_213297_N(), buffer);
        var client = (MaterialProjectile) FMLPlayMessages.SpawnEntity.handle(buffer, world);
        assertEquals(shot.getAmmunition().func_77955_b(new CompoundNBT()), client.getAmmunition().func_77955_b(new CompoundNBT()));
        assertEquals("iron", client.getAmmunition().func_77978_p().func_74779_i("Metal"));
        // A bolt created from the type alone defaults to the aluminum arrow item.
        assertSame(ModContent.item("aluminum_arrow").get(), ModEntities.CUSTOM_BOLT.get().func_200721_a(world).getAmmunition().func_77973_b());
    }

    /** A chunk section: palette states (name, then "property=value"s) and blocks as index, palette entry pairs. */
    private static CompoundNBT section(int y, String[][] palette, int... blocks) {
        var states = new ListNBT();
        for (String[] entry : palette) {
            var state = new CompoundNBT();
            state.func_74778_a("Name", entry[0]);
            state.func_218657_a("Properties", new CompoundNBT());
            for (int i = 1; i < entry.length; i++) {
                state.func_74775_l("Properties").func_74778_a(entry[i].split("=")[0], entry[i].split("=")[1]);
            }
            states.add(state);
        }
        // Uses 4 bits per entry for up to 16 palette entries and 5 above that, with 4096 entries,
        // one per block of a 16x16x16 section.
        var bits = new BitArray(palette.length > 16 ? 5 : 4, 4096);
        for (int i = 0; i < blocks.length; i += 2) {
            bits.func_188141_a(blocks[i], blocks[i + 1]);
        }
        var section = new CompoundNBT();
        section.func_74768_a("Y", y);
        section.func_218657_a("Palette", states);
        section.func_197644_a("BlockStates", bits.func_188143_a());
        return section;
    }

    private static String state(CompoundNBT section, int bits, int index) {
        // The caller supplies the bit width, because the section stores only the longs: 5 once the
        // palette has grown past 16, otherwise 4.
        var entry = new BitArray(bits, 4096, section.func_197645_o("BlockStates")).func_188142_a(index);
        var state = section.func_150295_c("Palette", 10).func_150305_b(entry);
        var properties = state.func_74775_l("Properties");
        // Folds the name and the four compared properties into one string; half is left out
        // because the two halves differ there by design.
        return state.func_74779_i("Name") + properties.func_74779_i("facing") + properties.func_74779_i("hinge")
                + properties.func_74779_i("open") + properties.func_74779_i("powered");
    }

    @Test
    void loadingChunksRejoinsSplitDoorHalvesAcrossSections() {
        // The two halves disagree on every compared property. After joining, facing and open come
        // from the lower half and hinge and powered from the upper, as the expected strings show.
        var lower = new String[] {"modernmetals:a_door", "half=lower", "facing=east", "open=true", "hinge=left", "powered=false"};
        var upper = new String[] {"modernmetals:a_door", "half=upper", "facing=north", "open=false", "hinge=right", "powered=true"};
        var palette = new String[16][];
        Arrays.fill(palette, new String[] {"minecraft:stone"});
        palette[15] = lower;
        // An index is y*256+z*16+x. 3845 = 15*256+5 is the top layer at x 5, directly under index
        // 5 of section 4. Index 5 here is the bottom layer, with stone above it at 261 = 256+5.
        var below = section(3, palette, 3845, 15, 5, 15, 261, 1);
        var above = section(4, new String[][] {{"minecraft:air"}, upper}, 5, 1);
        // Section 7 has a lower half at its top but no section 8 above, so it stays unjoined.
        var alone = section(7, new String[][] {{"minecraft:air"}, lower}, 3845, 1);
        var sections = new ListNBT();
        sections.addAll(List.of(below, above, alone));
        var chunk = new CompoundNBT();
        chunk.func_218657_a("Level", new CompoundNBT());
        chunk.func_74775_l("Level").func_218657_a("Sections", sections);
        MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(chunk));
        // The palette now exceeds 16 entries, so the section is rewritten at 5 bits: 64/5 fits 12
        // entries per long, and ceil(4096/12) = 342 longs.
        assertEquals(342, below.func_197645_o("BlockStates").length);
        assertEquals("modernmetals:a_dooreastrighttruetrue", state(below, 5, 3845));
        assertEquals("modernmetals:a_dooreastrighttruetrue", state(above, 4, 5));
        // The lower half in the bottom layer has stone above it and keeps its own values.
        assertEquals("modernmetals:a_dooreastlefttruefalse", state(below, 5, 5));
        assertEquals("minecraft:stone", state(below, 5, 261));
        assertEquals("modernmetals:a_dooreastlefttruefalse", state(alone, 4, 3845));
    }

    @Test
    void tabIconsAreLookedUpByIdWithVanillaFallback() {
        // COMBAT's icon is the sword, while BLOCKS' icon is a block's item and must not be empty.
        assertSame(SWORD, ModTabs.COMBAT.func_78016_d().func_77973_b());
        assertSame(Item.func_150898_a(Blocks.field_150339_S), ModTabs.BLOCKS.func_78016_d().func_77973_b());
        assertFalse(ModTabs.BLOCKS.func_78016_d().func_190926_b());
        assertEquals("Modern Metals Combat", I18n.func_135052_a("itemGroup.modernmetals.combat"));
    }

    @Test
    void optionalBlockTagsAreEmptyUntilLoaded() {
        // With lookups that return null, an optional tag reads as empty instead of failing.
        TagCollectionManager.func_242183_a(ITagCollectionSupplier.func_242209_a(id -> null, id -> null));
        assertTrue(ModTags.CRACKHAMMER_CRUSHABLE.func_230236_b_().isEmpty());
        TagCollectionManager.func_242183_a(ITagCollectionSupplier.func_242209_a(ITagCollection.func_242202_a(
                Map.of(id("modernmetals:crackhammer_crushable"), ITag.func_232946_a_(Set.of(Blocks.field_150339_S)))), id -> null));
        // Once the block tags contain crackhammer_crushable, its contents follow them;
        // SCYTHE_HARVESTABLE, which is absent from the map, stays empty.
        assertEquals(List.of(Blocks.field_150339_S), ModTags.CRACKHAMMER_CRUSHABLE.func_230236_b_());
        assertTrue(ModTags.SCYTHE_HARVESTABLE.func_230236_b_().isEmpty());
    }

    /** Class bytes of addon.Addon (Java 8 format) naming legacy classes. */
    private static byte[] addon() {
        // ClassWriter(0) computes nothing, so visitMaxs gives the stack of 4 by hand: three LDCs
        // and one GETSTATIC are pushed before ARETURN. Straight-line code like this needs no stack
        // map frames.
        var writer = new ClassWriter(0);
        writer.visit(V1_8, ACC_PUBLIC, "addon/Addon", null, "java/lang/Object", null);
        var get = writer.visitMethod(ACC_PUBLIC | ACC_STATIC, "get", "()Ljava/lang/Object;", null, null);
        // Names appear in both dotted and slashed form, so the transformer must rewrite string
        // constants written either way.
        get.visitLdcInsn("com.jalneren.modernmetals.util.MMeConfig");
        get.visitLdcInsn("com/jalneren/modernmetals/init/Materials");
        get.visitLdcInsn("com/jalneren/modernmetals/content/ContentPolicy$Holder");
        get.visitFieldInsn(GETSTATIC, "com/jalneren/modernmetals/ModernMetals", "MOD_ID", "Ljava/lang/String;");
        get.visitInsn(ARETURN);
        get.visitMaxs(4, 0);
        writer.visitEnd();
        return writer.toByteArray();
    }

    @Test
    void listedLegacyNamesAreRemappedInOtherModsClasses() throws Exception {
        var transformer = new zone.moddev.mc.modernmetals.compat.LegacyNamespaceTransformer();
        var mapped = transformer.transform("addon.Addon", "addon.Addon", addon());
        // ISO-8859-1 maps each byte to one char, so ASCII constant-pool strings can be searched as
        // text.
        var text = new String(mapped, "ISO-8859-1");
        // MMeConfig and ContentPolicy$Holder move to the new package in the same dotted or slashed
        // form. init/Materials is not listed, so it stays as written, and the owner of the field
        // read no longer names the legacy ModernMetals class.
        assertTrue(text.contains("zone.moddev.mc.modernmetals.util.MMeConfig") && text.contains("zone/moddev/mc/modernmetals/content/ContentPolicy$Holder")
                && text.contains("com/jalneren/modernmetals/init/Materials") && !text.contains("com/jalneren/modernmetals/ModernMetals"));
        var own = addon();
        // A class in the mod's own package comes back as the very same array, untouched.
        assertSame(own, transformer.transform("zone.moddev.mc.modernmetals.Addon", "zone.moddev.mc.modernmetals.Addon", own));
    }

    @Test
    void catalogueListsTheConfiguredMaterialsInOrder() {
        var names = MaterialCatalogue.ALL.stream().map(material -> material.name).collect(Collectors.toList());
        // Sorting and deduplicating must give the same list, so names are unique and in ascending
        // order.
        assertEquals(names.stream().sorted().distinct().collect(Collectors.toList()), names);
        for (MaterialDefinition material : MaterialCatalogue.ALL) {
            // Each material needs an Enable key in Metals; for example, galvanizedsteel becomes
            // EnableGalvanizedsteel through capitalizeFully. A key with no translation comes back
            // unchanged, which fails the check.
            var key = MMeConfig.getConfiguration().getCategory("Metals").get("Enable" + WordUtils.capitalizeFully(material.name)).getLanguageKey();
            assertNotEquals(key, I18n.func_135052_a(key), material.name);
        }
        assertEquals(21, names.size());
        // The catalogue holds 21 materials, and titanium alone is checked for its kind.
        assertEquals(MaterialDefinition.Kind.SPECIAL, MaterialCatalogue.ALL.get(names.indexOf("titanium")).kind);
    }

    @Test
    void altPluginMarkerIsAnAltPlugin() throws Exception {
        var marker = Class.forName("com.jalneren.alt.ModernMetalsALT");
        assertTrue(com.jalneren.alt.api.IALTPlugin.class.isAssignableFrom(marker));
        // The marker implements the plugin interface but declares no methods or fields of its own.
        assertEquals(0, marker.getDeclaredMethods().length + marker.getDeclaredFields().length);
    }
}
