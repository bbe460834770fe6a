/*
 * Holds one material as a plain immutable record. Every field is public and final and is set once
 * by the constructor. The constructor copies its ten arguments without any checks, so null names
 * or out-of-range values pass through exactly as given.
 */
package zone.moddev.mc.modernmetals.material;

/**
 * One material's fixed values, as {@link MaterialCatalogue} lists them: hardness, strength and magic
 * affinity, an ARGB colour, and the harvest levels of its ore and of its tools. What the flag and the last
 * number stand for is not stated anywhere, so they keep neutral names.
 */
public final class MaterialDefinition
{
    /**
     * Category of a material; the catalogue test expects titanium to be SPECIAL.
     */
    public enum Kind
    {
        ORE, ALLOY, RARE_ORE, SPECIAL
    }

    public final String name;
    public final Kind kind;
    public final double hardness;
    public final double strength;
    public final double magicAffinity;
    /**
     * ARGB packed into one int: alpha is color >>> 24, red is (color >> 16) & 0xFF, green is
     * (color >> 8) & 0xFF, and blue is color & 0xFF.
     */
    public final int color;
    public final boolean flag;
    public final int harvestLevel;
    public final int toolHarvestLevel;
    public final int last;

    public MaterialDefinition(final String name, final Kind kind, final double hardness, final double strength,
        final double magicAffinity, final int color, final boolean flag, final int harvestLevel, final int toolHarvestLevel,
        final int last)
    {
        this.name = name;
        this.kind = kind;
        this.hardness = hardness;
        this.strength = strength;
        this.magicAffinity = magicAffinity;
        this.color = color;
        this.flag = flag;
        this.harvestLevel = harvestLevel;
        this.toolHarvestLevel = toolHarvestLevel;
        this.last = last;
    }
}
