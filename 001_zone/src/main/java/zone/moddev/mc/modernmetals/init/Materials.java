/*
 * Creates this mod's materials at startup, each only when the configuration enables it. init keeps
 * four groups of names: plain metals, alloys, rare metals and titanium on its own. It hands each
 * enabled name to a different create method inherited from the library's Materials class, always
 * with the METAL type. The values passed come from four private lookups, getHardness, getStrength,
 * getMagic and getColor, which switch on the same lowercase name and fall back to a default for
 * any name they do not list. The groups are created in a fixed order: plain metals, then alloys,
 * then rare metals, then titanium.
 */
package zone.moddev.mc.modernmetals.init;

import com.jalneren.lib.material.MMDMaterialType;
import com.jalneren.lib.util.Config;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The material initialization class.
 */
@SuppressWarnings({"DuplicatedCode", "SameParameterValue"})
public class Materials extends com.jalneren.lib.init.Materials {

    /**
     * Private constructor to prevent instantiation.
     */
    private Materials() {
        // Throwing here, rather than only hiding the constructor, means even a reflective call
        // fails to make an instance; every member is static.
        throw new IllegalAccessError("Not a instantiable class");
    }

    /**
     * Create every material of this mod that is enabled in the configuration.
     */
    public static void init() {
        // A name added to any group must also appear in the four lookup switches, or it silently
        // gets the default hardness, strength, magic and color.
        final List<String> materials = Arrays.asList(
                "aluminum", "beryllium", "boron", "chromium",
                "magnesium", "manganese", "osmium", "rutile",
                "tantalum", "thorium", "tungsten", "zirconium"
        );

        // Rare metals go through createRareMaterial instead of createMaterial but take their
        // values from the same lookups.
        final List<String> rareMaterials = Arrays.asList(
                "cadmium", "iridium", "plutonium", "uranium"
        );

        // Alloy names must match the switch cases exactly, with no spaces or capitals, since a
        // String switch compares case-sensitively.
        final List<String> alloyMaterials = Arrays.asList(
                "aluminumbrass", "galvanizedsteel",
                "nichrome", "stainlesssteel"
        );

        // Disabled names are dropped by the filter before any lookup runs. For "chromium" the call
        // becomes createMaterial("chromium", METAL, 9.0, 3.0, 4.5, -3289649).
        materials.stream()
                 .filter(Config.Options::isMaterialEnabled)
                 .forEach(name -> createMaterial(name, MMDMaterialType.MaterialType.METAL, getHardness(name),
                                                 getStrength(name), getMagic(name), getColor(name)));

        // Alloys run after the plain metals, so every enabled metal of the first group has already
        // gone through createMaterial when an alloy is created.
        alloyMaterials.stream()
                      .filter(Config.Options::isMaterialEnabled)
                      .forEach(name -> createAlloyMaterial(name, MMDMaterialType.MaterialType.METAL, getHardness(name),
                                                           getStrength(name), getMagic(name), getColor(name)));

        // For "uranium" this passes hardness 6.0, strength 16.25, magic 4.5 and color -5786811.
        rareMaterials.stream()
                     .filter(Config.Options::isMaterialEnabled)
                     .forEach(name -> createRareMaterial(name, MMDMaterialType.MaterialType.METAL, getHardness(name),
                                                         getStrength(name), getMagic(name), getColor(name)));

        // Titanium is the only name sent to createSpecialMaterial, so it is checked on its own
        // instead of through a list.
        if (Config.Options.isMaterialEnabled("titanium")) {
            final String name = "titanium";
            // The first argument repeats the literal rather than using name; if one is ever
            // changed, the other must change with it so the registered name and the looked-up
            // values stay in step.
            createSpecialMaterial("titanium", MMDMaterialType.MaterialType.METAL, getHardness(name), getStrength(name),
                                  getMagic(name), getColor(name));
        }
    }

    /**
     * Get the color for a specific material name.
     *
     * @param name The material name
     * @return A color
     */
    private static int getColor(@Nonnull final String name) {
        // Color for the material
        switch (name) {
            // Each case returns a packed color as a signed int, so negative values are expected;
            // boron's hex literal is a negative int too. A name not listed gets the opaque black
            // default, and a null name throws NullPointerException because a String switch calls
            // hashCode first.
            case "aluminum":
                return -3815231;
            case "aluminumbrass":
                return -1332650;
            case "beryllium":
                return -2763819;
            case "cadmium":
                return -3549990;
            case "chromium":
                return -3289649;
            case "galvanizedsteel":
                return -6576478;
            case "iridium":
                return -463412;
            case "magnesium":
                return -8421513;
            case "manganese":
                return -667686;
            case "nichrome":
                return -2187180;
            case "osmium":
                return -8614247;
            case "plutonium":
                return -5032982;
            case "rutile":
                return -4222325;
            case "stainlesssteel":
                return -3817535;
            case "tantalum":
                return -3883326;
            case "titanium":
                return -9209730;
            case "tungsten":
                return -6908266;
            case "uranium":
                return -5786811;
            case "zirconium":
                return -7170157;
            case "boron":
                return 0xFF888888;
            case "thorium":
                return -11576742;
            default:
                return 0xFF000000; // Black Fully Opaque (ARGB)
        }
    }

    /**
     * Get the magical affinity for a specific material name.
     *
     * @param name The material name
     * @return A magical affinity
     */
    private static double getMagic(@Nonnull final String name) {
        // Magic Affinity (Default of 1 is used here)
        switch (name) {
            // Every metal listed here, alloys and rare metals included, shares an affinity of 4.5;
            // the cases stack by fall-through so one return serves them all.
            case "aluminum":
            case "aluminumbrass":
            case "cadmium":
            case "chromium":
            case "galvanizedsteel":
            case "iridium":
            case "magnesium":
            case "manganese":
            case "nichrome":
            case "osmium":
            case "plutonium":
            case "rutile":
            case "stainlesssteel":
            case "tantalum":
            case "titanium":
            case "tungsten":
            case "uranium":
            case "zirconium":
                return 4.5;
            // These three cases fall through into default, so beryllium, boron and thorium get 1.0
            // exactly like an unknown name.
            case "beryllium":
            case "boron":
            case "thorium":
            default:
                return 1.0;
        }
    }

    /**
     * Get the strength for a specific material name.
     *
     * @param name The name of the material
     * @return A strength
     */
    private static double getStrength(@Nonnull final String name) {
        // Strength (Default of 1.0 is used here)
        switch (name) {
            // AlMgBe Series
            case "aluminum":
                // The cases are not sorted by value: strengths range from rutile's 0.25 to
                // tantalum's 17.5, so read the whole switch before adding or moving a name.
                return 3.75;
            case "magnesium":
                return 3.5;
            case "beryllium":
                return 2.5;
            // Low Strength
            case "rutile":
                return 0.25;
            case "manganese":
                return 2.75;
            case "cadmium":
                return 1.0;
            case "zirconium":
                return 3.5;
            case "osmium":
                return 2.75;
            case "iridium":
                return 3.0;
            case "chromium":
                return 3.0;
            case "aluminumbrass":
                return 7.5;
            case "galvanizedsteel":
                return 15.25;
            case "boron":
                return 8.0;
            case "plutonium":
                return 7.5;
            case "titanium":
                return 16.25;
            case "nichrome":
                return  15.5;
            case "thorium":
                return 1.0;
            case "stainlesssteel":
                return 16.0;
            case "tungsten":
                return 12.5;
            case "tantalum":
                return 17.5;
            case "uranium":
                return 16.25;
            default:
                return 1.0;
        }
    }

    /**
     * Get the hardness for a specific material.
     *
     * @param name The material name
     * @return A hardness
     */
    private static double getHardness(@Nonnull final String name) {
        // Hardness (Difficulty of harvesting the material) (Default of 1.0 is used here)
        switch (name) {
            // Cases run from hardest to softest, with names of equal hardness stacked by
            // fall-through; for example "tantalum" falls through the titanium case and returns
            // 6.5.
            case "boron":
                return 9.5;
            case "chromium":
                return 9.0;
            case "tungsten":
                return 7.5;
            case "osmium":
                return 7.0;
            case "iridium":
            case "tantalum":
            case "titanium":
                return 6.5;
            case "nichrome":
            case "rutile":
            case "stainlesssteel":
            case "uranium":
                return 6.0;
            case "beryllium":
            case "galvanizedsteel":
                return 5.5;
            case "manganese":
            case "zirconium":
                return 5.0;
            case "plutonium":
                return 4.0;
            case "thorium":
                return 3.0;
            case "aluminum":
            case "magnesium":
                return 2.5;
            case "cadmium":
                return 2.0;
            // aluminumbrass is listed explicitly but returns the same 1.0 as the default, the
            // lowest hardness in the switch.
            case "aluminumbrass":
                return 1.0;
            default:
                return 1.0;
        }
    }
}
