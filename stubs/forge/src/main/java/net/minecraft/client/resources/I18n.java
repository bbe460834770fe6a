// Stand-in for I18n: formats a translated lang key.
package net.minecraft.client.resources;

import net.minecraft.util.text.TranslationTextComponent;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return new TranslationTextComponent(key, args).getString();
    }
}
