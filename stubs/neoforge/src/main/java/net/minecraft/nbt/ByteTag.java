// Stand-in for Minecraft's ByteTag.
package net.minecraft.nbt;

public record ByteTag(Number getAsNumber) implements NumericTag {

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    @Override
    public byte getId() {
        return TAG_BYTE;
    }

    @Override
    public Tag copy() {
        return this;
    }
}
