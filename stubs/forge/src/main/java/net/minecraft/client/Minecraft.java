// Stand-in for Minecraft's client: the screen shown, at the default scaled size 427x240.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final FontRenderer field_71466_p = new FontRenderer();
    public Screen field_71462_r;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) {
            // Fixed at 427x240 here, unlike Minecraft, which passes the window's scaled size.
            screen.func_231158_b_(this, 427, 240);
        }
    }
}
