/*
 * Holds the fixed table of 21 materials: 12 ORE, 4 ALLOY, 4 RARE_ORE and 1 SPECIAL. Each has a
 * lowercase id run together without separators, such as "stainlesssteel", plus numbers and a flag
 * that are passed straight to the MaterialDefinition constructor. The list is built once when the
 * class loads and cannot change at run time.
 */
package zone.moddev.mc.modernmetals.material;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Anything that walks ALL sees the entries in source order, so a new material should go in at its
 * alphabetical place to keep the documented ordering; nothing here validates ids or rejects
 * duplicates.
 */
public final class MaterialCatalogue
{
    /** All material definitions, in alphabetical order. */
    public static final List<MaterialDefinition> ALL = Collections.unmodifiableList(Arrays.asList(
        new MaterialDefinition("aluminum", MaterialDefinition.Kind.ORE, 2.5D, 3.75D, 4.5D, -3815231, false, 0, 0, 1),
        new MaterialDefinition("aluminumbrass", MaterialDefinition.Kind.ALLOY, 1.0D, 7.5D, 4.5D, -1332650, false, 1, 1, 1),
        new MaterialDefinition("beryllium", MaterialDefinition.Kind.ORE, 5.5D, 2.5D, 1.0D, -2763819, false, 1, 1, 1),
        new MaterialDefinition("boron", MaterialDefinition.Kind.ORE, 9.5D, 8.0D, 1.0D, -7829368, false, 1, 2, 1),
        new MaterialDefinition("cadmium", MaterialDefinition.Kind.RARE_ORE, 2.0D, 1.0D, 4.5D, -3549990, false, 0, 0, 1),
        new MaterialDefinition("chromium", MaterialDefinition.Kind.ORE, 9.0D, 3.0D, 4.5D, -3289649, false, 1, 2, 1),
        new MaterialDefinition("galvanizedsteel", MaterialDefinition.Kind.ALLOY, 5.5D, 15.25D, 4.5D, -6576478, false, 2, 2, 1),
        new MaterialDefinition("iridium", MaterialDefinition.Kind.RARE_ORE, 6.5D, 3.0D, 4.5D, -463412, false, 1, 2, 1),
        new MaterialDefinition("magnesium", MaterialDefinition.Kind.ORE, 2.5D, 3.5D, 4.5D, -8421513, false, 0, 0, 1),
        new MaterialDefinition("manganese", MaterialDefinition.Kind.ORE, 5.0D, 2.75D, 4.5D, -667686, false, 1, 1, 1),
        new MaterialDefinition("nichrome", MaterialDefinition.Kind.ALLOY, 6.0D, 15.5D, 4.5D, -2187180, false, 2, 2, 1),
        new MaterialDefinition("osmium", MaterialDefinition.Kind.ORE, 7.0D, 2.75D, 4.5D, -8614247, false, 1, 2, 1),
        new MaterialDefinition("plutonium", MaterialDefinition.Kind.RARE_ORE, 4.0D, 7.5D, 4.5D, -5032982, false, 1, 1, 1),
        new MaterialDefinition("rutile", MaterialDefinition.Kind.ORE, 6.0D, 0.25D, 4.5D, -4222325, false, 1, 2, 1),
        new MaterialDefinition("stainlesssteel", MaterialDefinition.Kind.ALLOY, 6.0D, 16.0D, 4.5D, -3817535, false, 2, 2, 1),
        new MaterialDefinition("tantalum", MaterialDefinition.Kind.ORE, 6.5D, 17.5D, 4.5D, -3883326, false, 1, 1, 1),
        new MaterialDefinition("thorium", MaterialDefinition.Kind.ORE, 3.0D, 1.0D, 1.0D, -11576742, false, 1, 1, 1),
        new MaterialDefinition("titanium", MaterialDefinition.Kind.SPECIAL, 6.5D, 16.25D, 4.5D, -9209730, false, 2, 2, 1),
        new MaterialDefinition("tungsten", MaterialDefinition.Kind.ORE, 7.5D, 12.5D, 4.5D, -6908266, false, 1, 2, 1),
        new MaterialDefinition("uranium", MaterialDefinition.Kind.RARE_ORE, 6.0D, 16.25D, 4.5D, -5786811, false, 1, 1, 1),
        new MaterialDefinition("zirconium", MaterialDefinition.Kind.ORE, 5.0D, 3.5D, 4.5D, -7170157, false, 1, 1, 1)));

    /**
     * Private and empty so the class is never instantiated; it only holds ALL, whose
     * unmodifiableList wrapper makes add, remove or set throw UnsupportedOperationException.
     */
    private MaterialCatalogue()
    {
    }
}
