// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

public record IntTag(Number getAsNumber) implements NumericTag {

    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    @Override
    public byte getId() {
        return TAG_INT;
    }

    @Override
    public Tag copy() {
        return this;
    }
}
