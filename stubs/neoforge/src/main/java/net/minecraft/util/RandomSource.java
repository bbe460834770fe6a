// Stand-in for Minecraft's RandomSource: only the type a trade listing is given.
package net.minecraft.util;

public interface RandomSource {}
