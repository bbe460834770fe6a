// Stand-in for Widget: a box on screen with a message, active or not.
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
    public boolean field_230693_o_ = true;
    private ITextComponent message;

    /**
     * Position and size are ignored here; Minecraft's keeps them.
     */
    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.message = message;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    public void func_238482_a_(ITextComponent message) {
        this.message = message;
    }
}
