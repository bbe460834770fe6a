// Stand-in for LongArrayNBT: a long array tag (compared by identity).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Minecraft's LongArrayNBT compares array contents in equals and hashCode.
 */
public class LongArrayNBT implements INBT {
    private final long[] data;

    public LongArrayNBT(long[] data) {
        this.data = data;
    }

    public long[] func_197652_h() {
        return data;
    }

    public byte func_74732_a() {
        return 12;
    }

    public INBT func_74737_b() {
        return new LongArrayNBT(data.clone());
    }

    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (long value : data) {
            output.writeLong(value);
        }
    }
}
