// Stand-in for ITagCollectionSupplier: the loaded block and item tags.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * Holds only block and item tags; Minecraft's supplier also holds fluid and entity type tags.
 */
public interface ITagCollectionSupplier {
    ITagCollection<Block> func_241835_a();

    ITagCollection<Item> func_241836_b();

    static ITagCollectionSupplier func_242209_a(ITagCollection<Block> blocks, ITagCollection<Item> items) {
        return new ITagCollectionSupplier() {
            public ITagCollection<Block> func_241835_a() {
                return blocks;
            }

            public ITagCollection<Item> func_241836_b() {
                return items;
            }
        };
    }
}
