// Stand-in for Forge's ForgeRegistries: the registries part 001 uses.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
    // No default here, so unknown keys give null; Forge's falls back to air.
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, null);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, new ResourceLocation("air"));
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>((Class) EntityType.class, null);
    public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>((Class) IRecipeSerializer.class, null);
}
