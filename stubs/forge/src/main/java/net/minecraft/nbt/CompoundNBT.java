// Stand-in for CompoundNBT: named tags, typed reads, equality and binary form.
package net.minecraft.nbt;

import java.io.*;
import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new HashMap<>();

    public INBT func_218657_a(String key, INBT value) {
        return tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_197644_a(String key, long[] value) {
        tags.put(key, new LongArrayNBT(value));
    }

    /**
     * Type 99 never matches here; Minecraft lets 99 stand for any numeric tag.
     */
    public boolean func_150297_b(String key, int type) {
        return tags.containsKey(key) && tags.get(key).func_74732_a() == type;
    }

    public int func_74762_e(String key) {
        // Only an IntNBT is read; Minecraft reads any numeric tag, so a byte or long tag gives 0
        // here but its value there.
        return tags.get(key) instanceof IntNBT ? ((IntNBT) tags.get(key)).value() : 0;
    }

    public String func_74779_i(String key) {
        return tags.get(key) instanceof StringNBT ? ((StringNBT) tags.get(key)).value() : "";
    }

    public CompoundNBT func_74775_l(String key) {
        return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        return tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).func_230528_d__() == type)
                ? (ListNBT) tag : new ListNBT();
    }

    public long[] func_197645_o(String key) {
        return tags.get(key) instanceof LongArrayNBT ? ((LongArrayNBT) tags.get(key)).func_197652_h() : new long[0];
    }

    public byte func_74732_a() {
        return 10;
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, value) -> copy.tags.put(key, value.func_74737_b()));
        return copy;
    }

    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().func_74732_a());
            output.writeUTF(entry.getKey());
            entry.getValue().func_74734_a(output);
        }
        output.writeByte(0);
    }

    static CompoundNBT read(DataInput input) throws IOException {
        CompoundNBT compound = new CompoundNBT();
        for (byte type = input.readByte(); type != 0; type = input.readByte()) {
            String key = input.readUTF();
            compound.tags.put(key, INBT.read(type, input));
        }
        return compound;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundNBT && tags.equals(((CompoundNBT) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
