// Stand-in for BlockTags: optional block tags, empty when absent.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    public static ITag<Block> createOptional(ResourceLocation name) {
        return () -> {
            ITag<Block> tag = TagCollectionManager.func_242178_a().func_241835_a().func_199910_a(name);
            return tag == null ? List.of() : tag.func_230236_b_();
        };
    }
}
