// Stand-in for StringNBT: a string tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringNBT(String value) implements INBT {
    /**
     * Accepts null, which Minecraft's StringNBT rejects.
     */
    public static StringNBT func_229705_a_(String value) {
        return new StringNBT(value);
    }

    public byte func_74732_a() {
        return 8;
    }

    public INBT func_74737_b() {
        return this;
    }

    public void func_74734_a(DataOutput output) throws IOException {
        output.writeUTF(value);
    }
}
