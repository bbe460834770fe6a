// Stand-in for NeoForge's generic ConfigurationScreen: the config screen of a mod's configs; not drawn here.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {

    private final Screen parent;

    /**
     * Ignores the container, whose configs NeoForge's screen lists and edits.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        this.parent = parent;
    }

    public Screen getParent() {
        return parent;
    }
}
