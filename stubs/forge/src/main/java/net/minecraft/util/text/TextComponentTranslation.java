// Stand-in for the older TextComponentTranslation: translated text.
package net.minecraft.util.text;

public class TextComponentTranslation extends TranslationTextComponent {
    public TextComponentTranslation(String key, Object... args) {
        super(key, args);
    }
}
