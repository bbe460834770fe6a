/*
 * Decides which Modern Metals items exist under the Fantasy Level. A single policy is built
 * lazily, from the Base Metals setting when that mod is loaded and otherwise from this mod's
 * active config mode, then cached for the session. High fantasy allows everything; low fantasy
 * filters by material and form using the fixed name sets. Item ids are split into those two parts.
 */
package zone.moddev.mc.modernmetals.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ContentPolicy {

    /**
     * Each set is unmodifiable. In allows, the form sets are checked first, and the matching
     * material set then gives the answer.
     */
    private static final Set<String> TOOLS = names("axe", "crackhammer", "hoe", "pickaxe", "scythe", "shears",
            "shovel", "sword", "arrow", "bolt");
    private static final Set<String> PROTECTION = names("boots", "chestplate", "helmet", "leggings",
            "horse_armor", "horsearmor", "shield");
    private static final Set<String> FULL_TOOLS = names("galvanizedsteel", "stainlesssteel", "titanium");
    private static final Set<String> ARMOR = names("aluminum", "aluminumbrass", "galvanizedsteel",
            "stainlesssteel", "titanium");
    private static final Set<String> GEARS = names("aluminum", "aluminumbrass", "galvanizedsteel",
            "stainlesssteel", "titanium");
    private static final Set<String> STRUCTURAL_FORMS = names("bars", "bookshelf", "button", "door",
            "double_slab", "doubleslab", "fence", "fence_gate", "flower_pot", "ladder", "lever",
            "pressure_plate", "pressureplate", "slab", "stairs", "trapdoor", "tripwire_hook", "wall");
    private static final Set<String> STRUCTURAL_METALS = names("aluminum", "aluminumbrass", "galvanizedsteel",
            "nichrome", "stainlesssteel", "tantalum", "titanium", "tungsten", "zirconium");

    private final boolean low;

    private ContentPolicy(boolean low) {
        this.low = low;
    }

    /**
     * The holder class defers load() until this first call, so the config must already be loaded;
     * later config changes do not reach the cached instance.
     */
    public static ContentPolicy active() {
        return EffectivePolicy.INSTANCE;
    }

    private static final class EffectivePolicy {
        private static final ContentPolicy INSTANCE = load();
    }

    public boolean lowFantasy() {
        return low;
    }

    public ContentMode mode() {
        return low ? ContentMode.LOW_FANTASY : ContentMode.HIGH_FANTASY;
    }

    private static ContentPolicy load() {
        String mode = inheritsBaseMetals() ? baseMode() : ModernMetalsConfig.activeMode();
        // Compared case-insensitively; any value other than low_fantasy gives high fantasy.
        return new ContentPolicy("low_fantasy".equals(mode.toLowerCase(Locale.ROOT)));
    }

    public static boolean inheritsBaseMetals() {
        return ModList.get().isLoaded("basemetals");
    }

    private static String baseMode() {
        try {
            Class<?> config = Class.forName("zone.moddev.mc.basemetals.config.BaseMetalsConfig");
            // Calls a static activeMode method by reflection and uses its toString; a missing
            // class or method becomes an IllegalStateException.
            return config.getMethod("activeMode").invoke(null).toString();
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Could not read Base Metals Fantasy Level", error);
        }
    }

    public boolean allows(String material, String form) {
        // A null material or form is allowed rather than rejected.
        if (!this.low || material == null || form == null) {
            return true;
        }
        if (TOOLS.contains(form)) {
            return FULL_TOOLS.contains(material);
        }
        if (PROTECTION.contains(form)) {
            return ARMOR.contains(material);
        }
        // Bows, crossbows and fishing rods are refused for every material in low fantasy.
        if ("bow".equals(form) || "crossbow".equals(form)) {
            return false;
        }
        if ("fishing_rod".equals(form) || "fishingrod".equals(form)) {
            return false;
        }
        if ("gear".equals(form)) {
            return GEARS.contains(material);
        }
        if ("anvil".equals(form)) {
            return "stainlesssteel".equals(material) || "galvanizedsteel".equals(material);
        }
        if (STRUCTURAL_FORMS.contains(form)) {
            return STRUCTURAL_METALS.contains(material);
        }
        // Forms not named in any set, such as ingot, stay allowed.
        return true;
    }

    public boolean allows(String item) {
        ResourceLocation id = new ResourceLocation(item);
        if (!ModernMetals.MOD_ID.equals(id.func_110624_b())) {
            return true;
        }
        String path = id.func_110623_a();
        int split = path.indexOf('_');
        // The path splits at its first underscore. modernmetals:aluminum_fence_gate gives material
        // aluminum and form fence_gate, which is allowed as structural.
        // modernmetals:aluminum_pickaxe is refused in low fantasy. Paths with no underscore, and
        // ids in other namespaces, are always allowed.
        return split < 0 || this.allows(path.substring(0, split), path.substring(split + 1));
    }

    private static Set<String> names(String... values) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(values)));
    }
}
