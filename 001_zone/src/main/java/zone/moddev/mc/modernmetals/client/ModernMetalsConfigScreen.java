/*
 * Client screen for switching the Fantasy Level between low and high. The choice starts from the
 * effective policy when Base Metals is loaded, and from the stored config otherwise. The selector
 * button flips a local copy, and Done writes it to the config only when the mode is local and has
 * changed. Done and Cancel both return to the parent screen.
 */
package zone.moddev.mc.modernmetals.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import zone.moddev.mc.modernmetals.config.ContentPolicy;
import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;

public final class ModernMetalsConfigScreen extends Screen {

    private static final String PREFIX = "config.modernmetals.";

    private final Screen parent;
    /**
     * Fixed for the screen's lifetime; it decides both the starting mode and whether edits can be
     * saved.
     */
    private final boolean inherited = ContentPolicy.inheritsBaseMetals();
    private String mode;

    public ModernMetalsConfigScreen(Screen parent) {
        super(new TranslationTextComponent(PREFIX + "title"));
        this.parent = parent;
        mode = inherited
                ? (ContentPolicy.active().lowFantasy() ? "low_fantasy" : "high_fantasy")
                : ModernMetalsConfig.CONTENT_MODE.get();
    }

    @Override
    protected void func_231160_c_() {
        int top = this.field_230709_l_ / 2 - 25;
        Button selector = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 125, top, 250, 20,
                this.label(), button -> {
            // Toggles between the two values; any value that is not low_fantasy becomes
            // low_fantasy.
            this.mode = "low_fantasy".equals(this.mode) ? "high_fantasy" : "low_fantasy";
            button.func_238482_a_(this.label());
        }));
        // Cleared when Base Metals is present, since the policy then reads the Base Metals setting
        // and ignores this one.
        selector.field_230693_o_ = !this.inherited;
        this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 105, top + 52, 100, 20,
                new TranslationTextComponent("gui.done"), button -> {
            if (!this.inherited && !this.mode.equals(ModernMetalsConfig.CONTENT_MODE.get())) {
                // Needs ModernMetalsConfig to have captured the loaded config; the running policy
                // keeps its cached value, so the change applies after a restart.
                ModernMetalsConfig.saveMode(this.mode);
            }
            this.func_231175_as__();
        }));
        this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 5, top + 52, 100, 20,
                new TranslationTextComponent("gui.cancel"), button -> this.func_231175_as__()));
    }

    private ITextComponent label() {
        return new StringTextComponent(I18n.func_135052_a(PREFIX + "contentMode")
                + ": " + I18n.func_135052_a(PREFIX + this.mode));
    }

    @Override
    public void func_231175_as__() {
        this.field_230706_i_.func_147108_a(this.parent);
    }

    @Override
    public void func_230430_a_(MatrixStack matrices, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrices);
        func_238471_a_(matrices, this.field_230712_o_, I18n.func_135052_a(PREFIX + "title"),
                this.field_230708_k_ / 2, 18, 0xFFFFFF);
        func_238471_a_(matrices, this.field_230712_o_,
                I18n.func_135052_a(PREFIX + (this.inherited ? "inherited" : "restart")),
                this.field_230708_k_ / 2, this.field_230709_l_ / 2 + 8, 0xFFFFFF);
        super.func_230430_a_(matrices, mouseX, mouseY, partialTicks);
    }
}
