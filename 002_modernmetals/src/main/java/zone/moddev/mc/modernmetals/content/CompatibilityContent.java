/*
 * Adds content tied to older ids. It registers two legacy projectile entity types, a coal powder
 * item, three legacy ore blocks with their items, and aliases that send each material's unsuffixed
 * block, fluid and bucket ids to the _molten names. queue reads ModContent's material map and
 * registrar, so it must run after both are filled. register attaches the four deferred registers
 * to the mod bus.
 */
package zone.moddev.mc.modernmetals.content;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class CompatibilityContent {

    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, ModernMetals.MOD_ID);
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, ModernMetals.MOD_ID);
    private static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(Registries.FLUID, ModernMetals.MOD_ID);
    private static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, ModernMetals.MOD_ID);
    public static final Supplier<EntityType<LegacyProjectile>> OLD_ARROW = projectile("custom_arrow");
    public static final Supplier<EntityType<LegacyProjectile>> OLD_BOLT = projectile("custom_bolt");
    public static final Supplier<Item> COAL_POWDER =
            ITEMS.register("coal_powder", () -> new Item(new Item.Properties()));

    /**
     * queue fills this map in insertion order. Until then it is empty, so anything reading it
     * earlier sees no ores.
     */
    private static final Map<String, Supplier<Block>> LEGACY_ORES = new LinkedHashMap<>();

    private CompatibilityContent() {}

    static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        FLUIDS.register(bus);
        ENTITIES.register(bus);
    }

    static void queue() {
        for (String name : ModContent.materials().keySet()) {
            ResourceLocation molten = id(name + "_molten");
            // Example for titanium: block and fluid modernmetals:titanium resolve to
            // titanium_molten, flowing_titanium resolves to flowing_titanium_molten, and
            // titanium_bucket resolves to titanium_molten_bucket.
            BLOCKS.addAlias(id(name), molten);
            FLUIDS.addAlias(id(name), molten);
            FLUIDS.addAlias(id("flowing_" + name), id("flowing_" + name + "_molten"));
            ITEMS.addAlias(id(name + "_bucket"), id(name + "_molten_bucket"));
            // The plain material id is also registered as an item, a BlockItem of the molten
            // block. Its supplier looks the block up in the registrar at registration time, so the
            // registrar must hold that id by then.
            ITEMS.register(name, () -> new BlockItem(
                    ModContent.registrar().blocks().get(molten).get(), new Item.Properties()));
        }

        // Only these three materials get legacy ores, and each name must be present in
        // ModContent.materials().
        for (String name : new String[] { "galvanizedsteel", "nichrome", "stainlesssteel" }) {
            var material = ModContent.materials().get(name).properties();
            var block = BLOCKS.register(name + "_ore", () -> new Block(
                    BlockBehaviour.Properties.of()
                            .strength((float) (material.hardness() * 0.5), (float) (material.strength() * 2.5))
                            .sound(SoundType.STONE)
                            .requiresCorrectToolForDrops()));
            LEGACY_ORES.put(name, block);
            ITEMS.register(name + "_ore", () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    public static Map<String, Supplier<Block>> legacyOres() {
        return Collections.unmodifiableMap(LEGACY_ORES);
    }

    private static Supplier<EntityType<LegacyProjectile>> projectile(String name) {
        // Each projectile type is 0.5 by 0.5 blocks, tracked within 4 chunks and updated every 20
        // ticks. build takes the full namespaced id as a string.
        return ENTITIES.register(name, () -> EntityType.Builder
                .<LegacyProjectile>of(LegacyProjectile::new, MobCategory.MISC)
                .sized(0.5F, 0.5F)
                .clientTrackingRange(4)
                .updateInterval(20)
                .build(id(name).toString()));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ModernMetals.MOD_ID, path);
    }
}
