/*
 * Decides which of this mod's item ids are allowed under a content mode. Only the low-fantasy
 * policy restricts anything. It splits an id's path at the first underscore into a material and a
 * form, then checks the form against fixed material allowlists. Under the high-fantasy policy, and
 * for ids from other namespaces, every check passes.
 */
package zone.moddev.mc.modernmetals.config;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import zone.moddev.mc.modernmetals.ModernMetals;

public final class ContentPolicy {

    private static final Set<String> TOOLS = Set.of("axe", "crackhammer", "hoe", "pickaxe",
            "scythe", "shears", "shovel", "sword", "arrow", "bolt");
    private static final Set<String> PROTECTION = Set.of("boots", "chestplate", "helmet",
            "leggings", "horse_armor", "shield");
    private static final Set<String> RANGED = Set.of("bow", "crossbow", "fishing_rod");
    private static final Set<String> STRUCTURES = Set.of("bars", "button", "door", "lever",
            "pressure_plate", "slab", "stairs", "trapdoor", "wall");
    private static final Set<String> FULL_TOOLS = Set.of("galvanizedsteel", "stainlesssteel",
            "titanium");
    private static final Set<String> ARMOR = Set.of("aluminum", "aluminumbrass", "galvanizedsteel",
            "stainlesssteel", "titanium");
    /**
     * Gears share the armour list, so a change to ARMOR changes both.
     */
    private static final Set<String> GEARS = ARMOR;
    private static final Set<String> STRUCTURAL_METALS = Set.of("aluminum", "aluminumbrass",
            "galvanizedsteel", "nichrome", "stainlesssteel", "tantalum", "titanium", "tungsten",
            "zirconium");
    /**
     * These are the only two instances, and forMode returns one of them rather than building a new
     * policy.
     */
    private static final ContentPolicy HIGH = new ContentPolicy(false);
    private static final ContentPolicy LOW = new ContentPolicy(true);

    private final boolean low;

    private ContentPolicy(boolean low) {
        this.low = low;
    }

    public static ContentPolicy forMode(ContentMode mode) {
        // Any mode other than LOW_FANTASY, null included, maps to HIGH.
        return mode == ContentMode.LOW_FANTASY ? LOW : HIGH;
    }

    public static ContentPolicy active() {
        return forMode(ModernMetalsConfig.activeMode());
    }

    public boolean lowFantasy() {
        return low;
    }

    public boolean allows(ResourceLocation item) {
        if (!low || !ModernMetals.MOD_ID.equals(item.getNamespace())) {
            return true;
        }

        String path = item.getPath();
        int split = path.indexOf('_');
        // Only the first underscore splits the path. For example, aluminum_horse_armor gives
        // material aluminum and form horse_armor, which ARMOR allows. A path without an underscore
        // always passes.
        return split < 0 || allows(path.substring(0, split), path.substring(split + 1));
    }

    public boolean allows(String material, String form) {
        if (!low) {
            return true;
        }
        // The first matching form group decides the result, and forms in no group, such as ingot,
        // return true. Example: nichrome with sword fails because nichrome is not in FULL_TOOLS,
        // and any material with bow fails.
        if (TOOLS.contains(form)) {
            return FULL_TOOLS.contains(material);
        }
        if (PROTECTION.contains(form)) {
            return ARMOR.contains(material);
        }
        if (RANGED.contains(form)) {
            return false;
        }
        if ("gear".equals(form)) {
            return GEARS.contains(material);
        }
        if (STRUCTURES.contains(form)) {
            return STRUCTURAL_METALS.contains(material);
        }
        return true;
    }
}
