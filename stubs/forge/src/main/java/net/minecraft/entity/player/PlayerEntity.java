// Stand-in for PlayerEntity: a player with an inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();

    public PlayerEntity(World world) {
        // No entity type is given here, unlike Minecraft's player type.
        super(null, world);
    }
}
