// Stand-in for Screen: a titled screen whose buttons init lays out; drawing is a no-op.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();

    /**
     * The title is dropped in this stub, unlike Minecraft's Screen, which keeps it.
     */
    protected Screen(ITextComponent title) {
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        this.field_230710_m_.clear();
        this.func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        return button;
    }

    public List<Widget> func_231039_at__() {
        return field_230710_m_;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    /**
     * Drawing does nothing in this stub, unlike Minecraft's.
     */
    public void func_230430_a_(MatrixStack matrices, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack matrices) {
    }

    public static void func_238471_a_(MatrixStack matrices, FontRenderer font, String text, int x, int y, int color) {
    }
}
