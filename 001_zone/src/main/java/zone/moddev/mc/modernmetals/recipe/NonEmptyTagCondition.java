package zone.moddev.mc.modernmetals.recipe;

import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.tags.TagCollectionManager;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Recipe condition that passes only when a given item tag currently has at least one member.
 */
public final class NonEmptyTagCondition implements ICondition {

    private static final ResourceLocation ID = new ResourceLocation("modernmetals", "non_empty_tag");

    private final ResourceLocation tag;

    /**
     * Private, so instances only come from the serializer's read.
     */
    private NonEmptyTagCondition(final ResourceLocation tag) {
        this.tag = tag;
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    /**
     * Whether the tag currently contains at least one item. Unknown tags read as empty (false).
     */
    @Override
    public boolean test() {
        // The tag is resolved on every test, so the answer follows whichever tags are loaded at
        // that moment.
        final ITag<Item> values = TagCollectionManager.func_242178_a().func_241836_b().func_199910_a(tag);
        return values != null && !values.func_230236_b_().isEmpty();
    }

    /**
     * Registers the {@code modernmetals:non_empty_tag} condition serializer with Forge.
     */
    public static void register() {
        CraftingHelper.register(new Serializer());
    }

    private static final class Serializer implements IConditionSerializer<NonEmptyTagCondition> {

        @Override
        public ResourceLocation getID() {
            return ID;
        }

        @Override
        public void write(final JsonObject json, final NonEmptyTagCondition condition) {
            // Write and read share the "tag" key, so a written condition reads back unchanged.
            json.addProperty("tag", condition.tag.toString());
        }

        @Override
        public NonEmptyTagCondition read(final JsonObject json) {
            return new NonEmptyTagCondition(new ResourceLocation(JSONUtils.func_151200_h(json, "tag")));
        }
    }
}
