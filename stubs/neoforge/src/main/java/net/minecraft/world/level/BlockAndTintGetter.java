// Stand-in for Minecraft's BlockAndTintGetter: only the type a colour handler is given.
package net.minecraft.world.level;

public interface BlockAndTintGetter {}
