// Stand-in for Minecraft's data fixers: only the item stack fix of 1.20.5 (data version 3825), where an NBT stack's
// "Count" byte became a "count" int and its "tag" compound became data components ("Damage" to minecraft:damage,
// the rest kept as minecraft:custom_data).
package net.minecraft.util.datafix;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.fixes.References;

public final class DataFixers {

    private static final int ITEM_COMPONENTS = 3825;

    private static final DataFixer FIXER = new DataFixer() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            if (type != References.ITEM_STACK || version >= ITEM_COMPONENTS || newVersion < ITEM_COMPONENTS
                    || !(input.getValue() instanceof CompoundTag old)) {
                return input;
            }
            CompoundTag stack = new CompoundTag();
            stack.putString("id", old.getString("id"));
            stack.putInt("count", old.contains("Count", 99) ? old.getInt("Count") : 1);
            CompoundTag tag = old.getCompound("tag").copy();
            CompoundTag components = new CompoundTag();
            if (tag.contains("Damage", 99)) {
                components.putInt("minecraft:damage", tag.getInt("Damage"));
                tag.remove("Damage");
            }
            if (!tag.getAllKeys().isEmpty()) {
                // The game moves keys such as display and Enchantments into their own components,
                // while here they all stay in custom_data.
                components.put("minecraft:custom_data", tag);
            }
            if (!components.getAllKeys().isEmpty()) {
                stack.put("components", components);
            }
            return new Dynamic<>(input.getOps(), (T) stack);
        }
    };

    private DataFixers() {}

    public static DataFixer getDataFixer() {
        return FIXER;
    }
}
