// Stand-in for Minecraft's NBT Tag: the type ids, and a deep copy.
package net.minecraft.nbt;

public interface Tag {

    int TAG_BYTE = 1;
    int TAG_INT = 3;
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;

    byte getId();

    Tag copy();
}
