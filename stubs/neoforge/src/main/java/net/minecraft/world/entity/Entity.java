// Stand-in for Minecraft's Entity: its level, and how deep it stands in each fluid type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiPredicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity {

    private final Level level;
    private final Map<FluidType, Double> fluidHeights = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    /**
     * Heights are set by hand here, while the game works them out each tick from the fluids around
     * the entity.
     */
    public void setFluidTypeHeight(FluidType type, double height) {
        fluidHeights.put(type, height);
    }

    public boolean isInFluidType(BiPredicate<FluidType, Double> predicate) {
        return fluidHeights.entrySet().stream()
                .anyMatch(entry -> entry.getValue() > 0 && predicate.test(entry.getKey(), entry.getValue()));
    }
}
