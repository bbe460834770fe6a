// Stand-in for Minecraft's BlockState: only the type a colour handler is given.
package net.minecraft.world.level.block.state;

public class BlockState {}
