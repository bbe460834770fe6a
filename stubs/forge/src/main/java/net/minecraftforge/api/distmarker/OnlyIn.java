// Stand-in for Forge's @OnlyIn: code of one side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
