// Stand-in for NeoForge's own registries.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Holds only two of NeoForge's registries; the real class has many more, such as entity data
 * serializers.
 */
public final class NeoForgeRegistries {

    public static final Registry<FluidType> FLUID_TYPES = BuiltInRegistries.create(Keys.FLUID_TYPES);
    public static final Registry<MapCodec<? extends ICondition>> CONDITION_SERIALIZERS =
            BuiltInRegistries.create(Keys.CONDITION_CODECS);

    private NeoForgeRegistries() {}

    public static final class Keys {

        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = key("fluid_type");
        public static final ResourceKey<Registry<MapCodec<? extends ICondition>>> CONDITION_CODECS =
                key("condition_codecs");

        private Keys() {}

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name));
        }
    }
}
