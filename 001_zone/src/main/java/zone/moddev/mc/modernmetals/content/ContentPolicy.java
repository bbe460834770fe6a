/*
 * Holds one immutable policy per Fantasy Level and answers whether a material and item form are
 * allowed under it. initialize chooses the active level once. It reads Base Metals' config when a
 * recent enough Base Metals is loaded and Modern Metals' config otherwise. Until that call,
 * active() reports high fantasy, which allows everything. allows(ItemStack) splits a modernmetals
 * registry path into material and form, then defers to allows(material, form).
 */
package zone.moddev.mc.modernmetals.content;

import com.jalneren.basemetals.util.BMeConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

import zone.moddev.mc.modernmetals.ModernMetals;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;

/** Resolves the Fantasy Level and answers which Modern Metals content is available under it. */
public final class ContentPolicy {

    /**
     * Some forms are listed in two spellings, such as horse_armor and horsearmor, so each spelling
     * needs its own entry.
     */
    private static final Set<String> TOOLS = names("axe", "crackhammer", "hoe", "pickaxe",
            "scythe", "shears", "shovel", "sword", "arrow", "bolt");
    private static final Set<String> PROTECTION = names("boots", "chestplate", "helmet",
            "leggings", "horse_armor", "horsearmor", "shield");
    private static final Set<String> FULL_TOOLS = names("galvanizedsteel", "stainlesssteel",
            "titanium");
    private static final Set<String> ARMOR = names("aluminum", "aluminumbrass",
            "galvanizedsteel", "stainlesssteel", "titanium");
    private static final Set<String> GEARS = names("aluminum", "aluminumbrass",
            "galvanizedsteel", "stainlesssteel", "titanium");
    private static final Set<String> STRUCTURAL_FORMS = names("bars", "bookshelf",
            "button", "door", "double_slab", "doubleslab", "fence", "fence_gate",
            "flower_pot", "ladder", "lever", "pressure_plate", "pressureplate",
            "slab", "stairs", "trapdoor", "tripwire_hook", "wall");
    private static final Set<String> STRUCTURAL_METALS = names("aluminum",
            "aluminumbrass", "galvanizedsteel", "nichrome", "stainlesssteel", "tantalum",
            "titanium", "tungsten", "zirconium");

    /**
     * This guard makes sure the mode is chosen and logged only once; later calls never re-read
     * either config.
     */
    private static boolean initialized;
    private static ContentPolicy active = forMode("high_fantasy");

    private final boolean low;

    private ContentPolicy(final boolean low) {
        this.low = low;
    }

    public static ContentPolicy forMode(final String mode) {
        // Any value other than low_fantasy after trimming and lower-casing gives high fantasy,
        // including null. For example, " LOW_FANTASY " gives low.
        return new ContentPolicy(mode != null && "low_fantasy".equals(mode.trim().toLowerCase(Locale.ROOT)));
    }

    public static ContentPolicy active() {
        return active;
    }

    public boolean lowFantasy() {
        return low;
    }

    /** True only when Base Metals is installed at version 2.6.1.112021 or later. */
    public static boolean inheritsBaseMetals() {
        final ModContainer mod = Loader.instance().getIndexedModList().get("basemetals");
        return mod != null && new DefaultArtifactVersion(mod.getVersion())
                .compareTo(new DefaultArtifactVersion("2.6.1.112021")) >= 0;
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        final boolean inherited = inheritsBaseMetals();
        active = forMode(inherited ? BaseMetalsMode.read() : ModernMetalsConfig.activeMode());
        initialized = true;
        ModernMetals.LOGGER.info("Modern Metals Fantasy Level {} ({})",
                active.low ? "low_fantasy" : "high_fantasy",
                inherited ? "Base Metals" : "Modern Metals");
    }

    /** Only used when Base Metals supplies the mode, so its config class is not loaded otherwise. */
    private static final class BaseMetalsMode {
        static String read() {
            return BMeConfig.getActiveContentMode().serializedName();
        }
    }

    public boolean allows(final String material, final String form) {
        // High fantasy and null arguments allow everything. The categories are checked in order,
        // and the first one that lists the form decides.
        if (!low || material == null || form == null) {
            return true;
        }
        if (TOOLS.contains(form)) {
            // For example, titanium_pickaxe is allowed in low fantasy, but aluminum_pickaxe is
            // not, because aluminum is missing from FULL_TOOLS.
            return FULL_TOOLS.contains(material);
        }
        if (PROTECTION.contains(form)) {
            return ARMOR.contains(material);
        }
        // In low fantasy, bows, crossbows and fishing rods are refused for every material.
        if ("bow".equals(form) || "crossbow".equals(form) || "fishing_rod".equals(form)
                || "fishingrod".equals(form)) {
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
        // Any other form stays available in Low Fantasy.
        return true;
    }

    public boolean allows(final ItemStack stack) {
        if (!low || stack == null || stack.func_190926_b()) {
            return true;
        }
        final ResourceLocation id = stack.func_77973_b().getRegistryName();
        if (id == null || !"modernmetals".equals(id.func_110624_b())) {
            return true;
        }
        // A double_ prefix (7 characters) is removed, so double_aluminum_slab becomes
        // aluminum_slab, with material aluminum and form slab.
        final String path = id.func_110623_a().startsWith("double_")
                ? id.func_110623_a().substring(7) : id.func_110623_a();
        final int split = path.indexOf('_');
        // The split is at the first underscore, so a material name can't contain one but a form
        // can: aluminum_fence_gate gives form fence_gate. A path with no underscore is allowed.
        return split < 0 || allows(path.substring(0, split), path.substring(split + 1));
    }

    private static Set<String> names(final String... values) {
        // The sets are wrapped as unmodifiable, so these shared constants can't be changed through
        // the returned reference.
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(values)));
    }
}
