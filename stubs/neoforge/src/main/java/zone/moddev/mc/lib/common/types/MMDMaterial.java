// Stand-in for MMDLib's material: a name and its stats.
package zone.moddev.mc.lib.common.types;

public record MMDMaterial(String name, Properties properties) {

    public record Properties(double hardness, double strength, double magic, int color, int toolHarvestLevel) {}
}
