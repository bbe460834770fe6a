// Stand-in for RecipeManager: reads recipe JSON by type, skipping failed conditions.
package net.minecraft.item.crafting;

import com.google.gson.*;

import java.util.*;

import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One flat map by id; Minecraft's keeps a map per recipe type.
     */
    private final Map<ResourceLocation, IRecipe<?>> recipes = new LinkedHashMap<>();

    /** The data reload: replaces the recipes with those read from the given JSON, by id. */
    public void func_212853_a_(Map<ResourceLocation, JsonElement> objects) {
        recipes.clear();
        // Every entry is read, including ids whose path starts with an underscore, which Forge's
        // RecipeManager skips.
        objects.forEach((id, json) -> {
            try {
                if (json.isJsonObject() && !CraftingHelper.processConditions(json.getAsJsonObject(), "conditions")) {
                    LOGGER.debug("Skipping loading recipe {} as it's conditions were not met", id);
                    return;
                }
                recipes.put(id, func_215377_a(id, json.getAsJsonObject()));
            } catch (IllegalArgumentException | IllegalStateException | JsonParseException error) {
                LOGGER.error("Parsing error loading recipe {}", id, error);
            }
        });
    }

    public static IRecipe<?> func_215377_a(ResourceLocation id, JsonObject json) {
        String type = JSONUtils.func_151200_h(json, "type");
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.func_199425_a_(id, json);
    }

    public Optional<? extends IRecipe<?>> func_215367_a(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }

    public Collection<IRecipe<?>> func_199510_b() {
        return recipes.values();
    }
}
