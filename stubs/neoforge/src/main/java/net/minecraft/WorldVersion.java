// Stand-in for Minecraft's WorldVersion: the data version saves are written in.
package net.minecraft;

import net.minecraft.world.level.storage.DataVersion;

public interface WorldVersion {

    DataVersion getDataVersion();
}
