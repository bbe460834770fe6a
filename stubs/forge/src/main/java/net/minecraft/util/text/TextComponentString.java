// Stand-in for the older TextComponentString: literal text.
package net.minecraft.util.text;

public class TextComponentString extends StringTextComponent {
    public TextComponentString(String text) {
        super(text);
    }
}
