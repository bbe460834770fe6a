// Stand-in for TranslationTextComponent: a lang key and arguments, translated when read.
package net.minecraft.util.text;

import java.util.IllegalFormatException;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        String pattern = LanguageMap.func_74808_a().func_230503_a_(key);
        try {
            // String.format takes any Java conversion, while Minecraft's own parser accepts only
            // %s, %n$s and %%.
            return String.format(pattern, values);
        } catch (IllegalFormatException error) {
            return pattern;
        }
    }
}
