// Stand-in for Minecraft's BlockPos: only the type a colour handler is given.
package net.minecraft.core;

public class BlockPos {}
