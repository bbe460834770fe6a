// Stand-in for PacketBuffer: var ints, strings, ids, stacks and binary NBT on a netty buffer.
package net.minecraft.network;

import io.netty.buffer.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class PacketBuffer extends DuplicatedByteBuf {
    public PacketBuffer(ByteBuf wrapped) {
        super(wrapped);
    }

    public PacketBuffer func_150787_b(int value) {
        for (; (value & -128) != 0; value >>>= 7) {
            writeByte(value & 127 | 128);
        }
        writeByte(value);
        return this;
    }

    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = readByte();
            value |= (next & 127) << shift;
            if ((next & 128) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public PacketBuffer func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        func_150787_b(bytes.length).writeBytes(bytes);
        return this;
    }

    public String func_150789_c(int maxLength) {
        int length = func_150792_a();
        if (length < 0 || length > maxLength * 4) {
            throw new IllegalStateException("String of " + length + " bytes is longer than " + maxLength * 4);
        }
        // No check of the decoded text's length against maxLength follows, as Minecraft has.
        String text = toString(readerIndex(), length, StandardCharsets.UTF_8);
        skipBytes(length);
        return text;
    }

    public PacketBuffer func_192572_a(ResourceLocation id) {
        return func_180714_a(id.toString());
    }

    public ResourceLocation func_192575_l() {
        return new ResourceLocation(func_150789_c(32767));
    }

    /** Present flag, item id (the real one sends the numeric id), count, tag. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        writeBoolean(!stack.func_190926_b());
        if (!stack.func_190926_b()) {
            func_192572_a(stack.func_77973_b().getRegistryName()).writeByte(stack.func_190916_E());
            // The tag is always written; Minecraft sends it only for damageable items or ones that
            // sync their tag, and null otherwise.
            func_150786_a(stack.func_77978_p());
        }
        return this;
    }

    public ItemStack func_150791_c() {
        if (!readBoolean()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(func_192575_l()), readByte());
        stack.func_77982_d(func_150793_b());
        return stack;
    }

    /** A compound tag as a nameless root tag, or a single 0 byte for none. */
    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        try (ByteBufOutputStream output = new ByteBufOutputStream(this)) {
            output.writeByte(nbt == null ? 0 : 10);
            if (nbt != null) {
                output.writeUTF("");
                nbt.func_74734_a(output);
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        return this;
    }

    public CompoundNBT func_150793_b() {
        try (ByteBufInputStream input = new ByteBufInputStream(this)) {
            if (input.readByte() == 0) {
                return null;
            }
            input.readUTF();
            // No size limit applies; Minecraft caps a received tag at 2097152 bytes.
            return (CompoundNBT) INBT.read((byte) 10, input);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
