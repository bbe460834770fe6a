/*
 * Declares two optional block tags in the mod's namespace, scythe_harvestable and
 * crackhammer_crushable, as shared constants.
 */
package zone.moddev.mc.modernmetals;

import net.minecraft.block.Block;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;

public final class ModTags {

    public static final ITag<Block> SCYTHE_HARVESTABLE = BlockTags.createOptional(
            new ResourceLocation(ModernMetals.MOD_ID, "scythe_harvestable"));
    public static final ITag<Block> CRACKHAMMER_CRUSHABLE = BlockTags.createOptional(
            new ResourceLocation(ModernMetals.MOD_ID, "crackhammer_crushable"));

    private ModTags() {
    }

    /**
     * Calling this forces the class to initialize, which creates both tag constants.
     */
    public static void initialize() {
    }
}
