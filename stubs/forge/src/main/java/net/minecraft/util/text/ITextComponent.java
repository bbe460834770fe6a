// Stand-in for ITextComponent: text read as a string.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
