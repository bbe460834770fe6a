// Stand-in for Blocks: the vanilla blocks part 001 names.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only the iron block exists in this stub.
     */
    public static final Block field_150339_S = new Block().setRegistryName(new ResourceLocation("iron_block"));

    static {
        ForgeRegistries.BLOCKS.register(field_150339_S);
    }
}
