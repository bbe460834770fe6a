// Stand-in for BitArray (1.16): fixed-width values in longs, none spanning two longs.
package net.minecraft.util;

public class BitArray {
    private final long[] data;
    private final int bits;
    private final long mask;
    private final int perLong;

    public BitArray(int bits, int size) {
        this(bits, size, null);
    }

    public BitArray(int bits, int size, long[] data) {
        this.bits = bits;
        this.mask = (1L << bits) - 1L;
        this.perLong = 64 / bits;
        int length = (size + perLong - 1) / perLong;
        if (data != null && data.length != length) {
            throw new RuntimeException("Invalid length given for storage, got: " + data.length + " but expected: " + length);
        }
        this.data = data == null ? new long[length] : data;
    }

    /**
     * Minecraft's version rejects an index outside the array's size or a value over the mask,
     * while this one masks the value and checks no index.
     */
    public void func_188141_a(int index, int value) {
        int shift = index % perLong * bits;
        data[index / perLong] = data[index / perLong] & ~(mask << shift) | (value & mask) << shift;
    }

    public int func_188142_a(int index) {
        return (int) (data[index / perLong] >> index % perLong * bits & mask);
    }

    public long[] func_188143_a() {
        return data;
    }
}
