// Stand-in for JSONUtils: typed reads of JSON members.
package net.minecraft.util;

import com.google.gson.*;

import java.util.function.Predicate;

public class JSONUtils {
    private static JsonElement member(JsonObject json, String key, Predicate<JsonElement> test, String kind) {
        if (!json.has(key) || !test.test(json.get(key))) {
            throw new JsonSyntaxException("Expected " + key + " to be " + kind + ", was " + json.get(key));
        }
        return json.get(key);
    }

    public static String func_151200_h(JsonObject json, String key) {
        return member(json, key, value -> value.isJsonPrimitive() && value.getAsJsonPrimitive().isString(), "a string").getAsString();
    }

    public static String func_151219_a(JsonObject json, String key, String fallback) {
        return json.has(key) ? func_151200_h(json, key) : fallback;
    }

    public static JsonObject func_152754_s(JsonObject json, String key) {
        return member(json, key, JsonElement::isJsonObject, "a JsonObject").getAsJsonObject();
    }

    public static JsonArray func_151214_t(JsonObject json, String key) {
        return member(json, key, JsonElement::isJsonArray, "a JsonArray").getAsJsonArray();
    }

    /**
     * Here, and for ints below, Gson also reads a string such as "2" as a number and throws its
     * own exceptions on other types, while Minecraft's version accepts only JSON numbers and
     * otherwise throws JsonSyntaxException.
     */
    public static float func_151221_a(JsonObject json, String key, float fallback) {
        return json.has(key) ? json.get(key).getAsFloat() : fallback;
    }

    public static int func_151208_a(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
