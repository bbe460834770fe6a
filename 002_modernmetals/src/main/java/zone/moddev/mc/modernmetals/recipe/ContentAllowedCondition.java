/*
 * Defines a recipe condition that keeps a recipe only while the active content policy allows its
 * item, together with its codec and registration. The static block queues the codec when the class
 * loads; register must then be given the mod bus for the codec to reach the condition registry.
 */
package zone.moddev.mc.modernmetals.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import zone.moddev.mc.modernmetals.ModernMetals;
import zone.moddev.mc.modernmetals.config.ContentPolicy;

/**
 * Recipe condition {@code modernmetals:content_allowed}: passes when the active Fantasy Level allows
 * the named item.
 */
public record ContentAllowedCondition(ResourceLocation item) implements ICondition {

    /**
     * The codec reads one "item" field, so JSON such as
     * {"type":"modernmetals:content_allowed","item":"modernmetals:titanium_sword"} builds the
     * condition.
     */
    public static final MapCodec<ContentAllowedCondition> CODEC = ResourceLocation.CODEC.fieldOf("item")
            .xmap(ContentAllowedCondition::new, ContentAllowedCondition::item);

    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, ModernMetals.MOD_ID);

    static {
        CONDITIONS.register("content_allowed", () -> CODEC);
    }

    public static void register(IEventBus bus) {
        CONDITIONS.register(bus);
    }

    @Override
    public boolean test(IContext context) {
        // Read on each test, so the level in force when recipes load decides.
        return ContentPolicy.active().allows(item);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
