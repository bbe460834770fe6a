// Stand-in for Minecraft's LivingEntity: health, and the burn that lava deals.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {

    private float health = 20;
    private int remainingFireTicks;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** Lava sets the entity alight for 15 seconds and deals 4 damage. */
    public void lavaHurt() {
        remainingFireTicks = Math.max(remainingFireTicks, 300);
        // Damage comes off directly, skipping the game's fire-immunity check and hurt handling.
        health = Math.max(0, health - 4);
    }

    public float getHealth() {
        return health;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }
}
