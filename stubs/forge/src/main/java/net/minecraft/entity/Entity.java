// Stand-in for Entity: an entity of a type.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;

    /**
     * The world is not kept here, unlike Minecraft's.
     */
    public Entity(EntityType<?> type, World world) {
        this.type = type;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }
}
