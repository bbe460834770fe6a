// Stand-in for IntNBT: an int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntNBT(int value) implements INBT {
    /**
     * Always a new tag, whereas Minecraft's IntNBT reuses cached tags for small values.
     */
    public static IntNBT func_229692_a_(int value) {
        return new IntNBT(value);
    }

    public byte func_74732_a() {
        return 3;
    }

    public INBT func_74737_b() {
        return this;
    }

    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(value);
    }
}
