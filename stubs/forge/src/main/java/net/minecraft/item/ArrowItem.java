// Stand-in for ArrowItem: an arrow item.
package net.minecraft.item;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }
}
