// Stand-in for Minecraft's Level: which side it runs on and the registries it reads.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public class Level {

    private final boolean clientSide;

    /**
     * Minecraft's Level is abstract and built from far more than the side.
     */
    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }
}
