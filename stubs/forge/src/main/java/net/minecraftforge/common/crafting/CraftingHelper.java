// Stand-in for Forge's CraftingHelper: recipe conditions by type, stacks from JSON (an "nbt" member is not read).
package net.minecraftforge.common.crafting;

import com.google.gson.*;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static IConditionSerializer<?> register(IConditionSerializer<?> serializer) {
        if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) {
            throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
        }
        return serializer;
    }

    public static boolean processConditions(JsonObject json, String memberName) {
        if (json.has(memberName)) {
            for (JsonElement condition : JSONUtils.func_151214_t(json, memberName)) {
                // Forge's version throws JsonSyntaxException when an element is not an object,
                // while here Gson's getAsJsonObject throws IllegalStateException.
                if (!getCondition(condition.getAsJsonObject()).test()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ICondition getCondition(JsonObject json) {
        ResourceLocation type = new ResourceLocation(JSONUtils.func_151200_h(json, "type"));
        if (!CONDITIONS.containsKey(type)) {
            throw new JsonSyntaxException("Unknown condition type: " + type);
        }
        return CONDITIONS.get(type).read(json);
    }

    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        ResourceLocation id = new ResourceLocation(JSONUtils.func_151200_h(json, "item"));
        // Forge's version also rejects air with an "Invalid item" error, while this one accepts
        // any registered id.
        if (!ForgeRegistries.ITEMS.containsKey(id)) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return new ItemStack(ForgeRegistries.ITEMS.getValue(id), JSONUtils.func_151208_a(json, "count", 1));
    }
}
