// Stand-in for ItemGroup (creative tab): its icon is made when drawn.
package net.minecraft.item;

public abstract class ItemGroup {
    /**
     * The label is ignored here; Minecraft's keeps it.
     */
    public ItemGroup(String label) {
    }

    public abstract ItemStack func_78016_d();
}
