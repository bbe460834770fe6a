// Stand-in for INBT: a tag with its type id, copy and binary form.
package net.minecraft.nbt;

import java.io.*;

public interface INBT {
    byte func_74732_a();

    INBT func_74737_b();

    void func_74734_a(DataOutput output) throws IOException;

    static INBT read(byte id, DataInput input) throws IOException {
        switch (id) {
            case 3: return IntNBT.func_229692_a_(input.readInt());
            case 8: return StringNBT.func_229705_a_(input.readUTF());
            case 9: return ListNBT.read(input);
            case 10: return CompoundNBT.read(input);
            case 12:
                long[] values = new long[input.readInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = input.readLong();
                }
                return new LongArrayNBT(values);
            // Other ids throw here; Minecraft reads all its tag types.
            default: throw new IOException("Unsupported tag type " + id);
        }
    }
}
