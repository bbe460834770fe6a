// Stand-in for Minecraft's CreativeModeTab: its contents are gathered by BuildCreativeModeTabContentsEvent.
package net.minecraft.world.item;

/**
 * Empty here; Minecraft's tab has a title, an icon and its item list.
 */
public class CreativeModeTab {}
