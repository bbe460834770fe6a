/*
 * Turns a fixed table of ore spawn settings into one OreSpawn worldgen provider for the
 * modernmetals namespace, keeping only ores whose block is registered. build maps each Ore to a
 * definition with one placement under the ALL_EXCEPT_NETHER_AND_END selector, deriving its
 * quantity range from size and variation. enqueue builds against the Forge block registry, passes
 * the result to OreSpawnApi, and logs each present ore whose minimum quantity was raised to 1.
 * When no ore block exists, nothing is enqueued.
 */
package zone.moddev.mc.modernmetals.worldgen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import zone.moddev.mc.modernmetals.ModernMetals;
import zone.moddev.mc.orespawn.api.GeologyFamily;
import zone.moddev.mc.orespawn.api.OreDimensionSelector;
import zone.moddev.mc.orespawn.api.OrePattern;
import zone.moddev.mc.orespawn.api.OreSpawnApi;
import zone.moddev.mc.orespawn.api.WorldgenProvider;

public final class ModernMetalsWorldgenProvider {
    /**
     * Arguments are name, minY, maxY, frequency, size, variation and enabled, in that order; the
     * constructor takes frequency before size. titanium is the only disabled entry.
     */
    private static final Ore[] ORES = {
            new Ore("boron", 0, 31, 8.0, 8, 8, true),
            new Ore("thorium", 0, 31, 8.0, 8, 4, true),
            new Ore("beryllium", 0, 127, 20.0, 5, 3, true),
            new Ore("aluminum", 0, 95, 8.0, 10, 8, true),
            new Ore("cadmium", 0, 95, 8.0, 4, 8, true),
            new Ore("chromium", 0, 31, 3.0, 2, 4, true),
            new Ore("iridium", 0, 63, 5.0, 6, 4, true),
            new Ore("magnesium", 0, 95, 8.0, 6, 4, true),
            new Ore("manganese", 0, 63, 6.0, 6, 4, true),
            new Ore("osmium", 0, 95, 8.0, 10, 4, true),
            new Ore("plutonium", 0, 31, 4.0, 2, 4, true),
            new Ore("rutile", 0, 63, 6.0, 6, 4, true),
            new Ore("tantalum", 0, 63, 6.0, 6, 4, true),
            new Ore("tungsten", 0, 31, 6.0, 4, 4, true),
            new Ore("uranium", 0, 31, 6.0, 2, 4, true),
            new Ore("zirconium", 0, 63, 6.0, 8, 4, true),
            new Ore("titanium", 0, 63, 6.0, 6, 4, false)};

    private ModernMetalsWorldgenProvider() {
    }

    public static void enqueue() {
        // An empty build means no ore block is registered, so nothing is enqueued. A false return
        // from enqueue is treated as a second registration and aborts startup.
        build(ForgeRegistries.BLOCKS::containsKey).ifPresent(provider -> {
            if (!OreSpawnApi.enqueue(provider)) {
                throw new IllegalStateException("Modern Metals provider registered twice");
            }
        });
        // This repeats build's minimum only for logging: boron has size 8 and variation 8, so 8 -
        // 8 = 0 is logged as clamped to 1; cadmium gives 4 - 8 = -4.
        for (Ore ore : ORES) {
            int minQuantity = ore.size - ore.variation;
            if (minQuantity < 1 && ForgeRegistries.BLOCKS.containsKey(id("modernmetals", ore.name + "_ore"))) {
                ModernMetals.logger.info("OreSpawn native quantity minimum for " + ore.name + " is clamped from "
                        + minQuantity + " to 1, matching the legacy importer");
            }
        }
    }

    public static Optional<WorldgenProvider> build(Predicate<ResourceLocation> blockPresence) {
        List<WorldgenProvider.OreDefinition> ores = new ArrayList<>();
        for (Ore ore : ORES) {
            ResourceLocation block = id("modernmetals", ore.name + "_ore");
            // Ores without a registered block are skipped, so the list can end up shorter than
            // ORES.
            if (!blockPresence.test(block)) {
                continue;
            }
            WorldgenProvider.OreDefinition.Builder definition = WorldgenProvider.OreDefinition
                    .builder(id("modernmetals", "legacy/" + ore.name + "_ore"), block)
                    .enabled(ore.enabled)
                    .nativeGeneration(false)
                    .retrogen(false)
                    .material(id("orespawn", ore.name))
                    .output(block, 100.0D);
            definition.dimensionSelector(OreDimensionSelector.ALL_EXCEPT_NETHER_AND_END, placement -> {
                placement.yRange(ore.minY, ore.maxY)
                        .attempts(ore.frequency)
                        .quantityRange(Math.max(1, ore.size - ore.variation),
                                Math.min(64, ore.size + ore.variation - 1))
                        .pattern(OrePattern.DEFAULT)
                        .placementChannel(id("orespawn", "standard"))
                        .hostBlock(id("minecraft", "stone"))
                        .hostBlock(id("minecraft", "netherrack"))
                        .hostBlock(id("minecraft", "end_stone"));
                // Every geology family is added as a host family, on top of the three named host
                // blocks.
                for (GeologyFamily family : GeologyFamily.values()) {
                    placement.hostFamily(family);
                }
            });
            ores.add(definition.build());
        }
        if (ores.isEmpty()) {
            return Optional.empty();
        }
        WorldgenProvider.Builder provider = WorldgenProvider.builder("modernmetals", 1);
        ores.forEach(provider::ore);
        return Optional.of(provider.build());
    }

    private static ResourceLocation id(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    /**
     * Immutable spawn settings for one ore; name forms both the name_ore block id and the orespawn
     * material id.
     */
    private static final class Ore {
        final String name;
        final int minY;
        final int maxY;
        final int size;
        final int variation;
        final double frequency;
        final boolean enabled;

        Ore(String name, int minY, int maxY, double frequency, int size, int variation, boolean enabled) {
            this.name = name;
            this.minY = minY;
            this.maxY = maxY;
            this.frequency = frequency;
            this.size = size;
            this.variation = variation;
            this.enabled = enabled;
        }
    }
}
