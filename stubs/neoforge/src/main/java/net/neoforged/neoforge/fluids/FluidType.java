// Stand-in for NeoForge's FluidType: what kind of fluid an entity stands in.
package net.neoforged.neoforge.fluids;

/**
 * FluidType has no properties in this stub, unlike NeoForge, whose FluidType is built from
 * FluidType.Properties.
 */
public class FluidType {}
