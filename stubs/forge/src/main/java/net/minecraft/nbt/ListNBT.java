// Stand-in for ListNBT: a list of tags of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Lacks set and remove, so those throw UnsupportedOperationException from AbstractList;
 * Minecraft's ListNBT supports both.
 */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();
    private byte type;

    @Override
    public INBT get(int index) {
        return list.get(index);
    }

    @Override
    public void add(int index, INBT value) {
        if (type != 0 && value.func_74732_a() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + value.func_74732_a() + " to list of " + type);
        }
        type = value.func_74732_a();
        list.add(index, value);
    }

    @Override
    public int size() {
        return list.size();
    }

    public CompoundNBT func_150305_b(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundNBT ? (CompoundNBT) get(index) : new CompoundNBT();
    }

    public int func_230528_d__() {
        return type;
    }

    public byte func_74732_a() {
        return 9;
    }

    public INBT func_74737_b() {
        ListNBT copy = new ListNBT();
        list.forEach(value -> copy.add(value.func_74737_b()));
        return copy;
    }

    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(type);
        output.writeInt(list.size());
        for (INBT value : list) {
            value.func_74734_a(output);
        }
    }

    static ListNBT read(DataInput input) throws IOException {
        byte type = input.readByte();
        ListNBT list = new ListNBT();
        for (int size = input.readInt(); size > 0; size--) {
            list.add(INBT.read(type, input));
        }
        return list;
    }
}
