// Stand-in for Minecraft's Player: a living entity with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

    private final Inventory inventory = new Inventory();

    /**
     * Minecraft's Player constructor takes a level, position, yaw and profile, not an entity type.
     */
    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
