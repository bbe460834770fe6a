// Stand-in for FontRenderer: draws text; a no-op.
package net.minecraft.client.gui;

/**
 * Has none of Minecraft's text drawing or measuring here.
 */
public class FontRenderer {
}
