// Stand-in for Ingredient: items or item tags from JSON, packet form, match test.
package net.minecraft.item.crafting;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ITag;
import net.minecraft.tags.TagCollectionManager;
import net.minecraft.util.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient(List.of());

    /** A tag's items are asked for at each use, so they follow the tags in force. */
    private final List<Supplier<Collection<Item>>> values;

    private Ingredient(List<Supplier<Collection<Item>>> values) {
        this.values = values;
    }

    public static Ingredient func_199804_a(IItemProvider... items) {
        List<Item> list = Arrays.stream(items).map(IItemProvider::func_199767_j).toList();
        return new Ingredient(List.of(() -> list));
    }

    public static Ingredient func_199802_a(JsonElement json) {
        List<Supplier<Collection<Item>>> values = new ArrayList<>();
        for (JsonElement entry : json != null && json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            if (entry == null || !entry.isJsonObject()) {
                throw new JsonSyntaxException("Expected item to be object or array of objects");
            }
            values.add(value(entry.getAsJsonObject()));
        }
        if (values.isEmpty()) {
            throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        }
        return new Ingredient(values);
    }

    private static Supplier<Collection<Item>> value(JsonObject json) {
        // Both keys at once get this message too; Minecraft reports that case with its own
        // message.
        if (json.has("item") == json.has("tag")) {
            throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        }
        ResourceLocation id = new ResourceLocation(JSONUtils.func_151200_h(json, json.has("item") ? "item" : "tag"));
        ITag<Item> tag = json.has("item") ? null : TagCollectionManager.func_242178_a().func_241836_b().func_199910_a(id);
        if (json.has("item") ? !ForgeRegistries.ITEMS.containsKey(id) : tag == null) {
            throw new JsonSyntaxException("Unknown item" + (tag == null ? " '" : " tag '") + id + "'");
        }
        List<Item> item = json.has("item") ? List.of(ForgeRegistries.ITEMS.getValue(id)) : null;
        return tag == null ? () -> item : tag::func_230236_b_;
    }

    /**
     * Rebuilt on every call, where Minecraft's Ingredient computes its stacks once and keeps them.
     */
    public ItemStack[] func_193365_a() {
        return values.stream().flatMap(value -> value.get().stream()).map(ItemStack::new).toArray(ItemStack[]::new);
    }

    /** An ingredient with no items matches only an empty stack. */
    @Override
    public boolean test(ItemStack stack) {
        ItemStack[] stacks = func_193365_a();
        return stack != null && (stacks.length == 0 ? stack.func_190926_b()
                : Arrays.stream(stacks).anyMatch(candidate -> candidate.func_77973_b() == stack.func_77973_b()));
    }

    public static Ingredient func_199566_b(PacketBuffer buffer) {
        List<Item> items = new ArrayList<>();
        for (int size = buffer.func_150792_a(); size > 0; size--) {
            // Only each stack's item is kept, dropping count and tag; Minecraft keeps the whole
            // stack.
            items.add(buffer.func_150791_c().func_77973_b());
        }
        return new Ingredient(List.of(() -> items));
    }

    public void func_199564_a(PacketBuffer buffer) {
        ItemStack[] stacks = func_193365_a();
        buffer.func_150787_b(stacks.length);
        Arrays.stream(stacks).forEach(buffer::func_150788_a);
    }
}
