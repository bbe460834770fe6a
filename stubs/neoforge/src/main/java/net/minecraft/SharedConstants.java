// Stand-in for Minecraft's SharedConstants: the running game version, 1.21.1.
package net.minecraft;

import net.minecraft.world.level.storage.DataVersion;

public final class SharedConstants {

    private SharedConstants() {}

    public static WorldVersion getCurrentVersion() {
        return () -> new DataVersion(3955);
    }
}
