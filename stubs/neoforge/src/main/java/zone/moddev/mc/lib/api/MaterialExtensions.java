// Stand-in for MMDLib's material extension registry: no other mod extends materials here.
package zone.moddev.mc.lib.api;

public final class MaterialExtensions {

    public static final MaterialExtensions GLOBAL = new MaterialExtensions();

    private MaterialExtensions() {}
}
