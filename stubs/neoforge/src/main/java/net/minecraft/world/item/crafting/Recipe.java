// Stand-in for Minecraft's Recipe: only whether it is special (kept out of the recipe book).
package net.minecraft.world.item.crafting;

/**
 * Only isSpecial here; Minecraft's Recipe also matches, assembles and names its serializer and
 * type.
 */
public interface Recipe<T> {

    default boolean isSpecial() {
        return false;
    }
}
