// Stand-in for Minecraft's NumericTag: a number tag read as any width.
package net.minecraft.nbt;

public interface NumericTag extends Tag {

    Number getAsNumber();

    default int getAsInt() {
        return getAsNumber().intValue();
    }
}
