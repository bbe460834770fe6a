// Stand-in for MatrixStack: drawing state; drawing is a no-op.
package com.mojang.blaze3d.matrix;

/**
 * Empty in this stub; Minecraft's holds a stack of transforms.
 */
public class MatrixStack {
}
