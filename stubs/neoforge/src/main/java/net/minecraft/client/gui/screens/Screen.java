// Stand-in for Minecraft's Screen: screens are not drawn here.
package net.minecraft.client.gui.screens;

public class Screen {}
