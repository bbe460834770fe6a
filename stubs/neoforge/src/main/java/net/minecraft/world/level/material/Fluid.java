// Stand-in for Minecraft's Fluid: fluids do not flow here.
package net.minecraft.world.level.material;

public class Fluid {}
