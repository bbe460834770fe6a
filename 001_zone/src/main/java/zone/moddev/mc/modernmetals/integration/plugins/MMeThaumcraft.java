package zone.moddev.mc.modernmetals.integration.plugins;

import com.jalneren.lib.integration.IIntegration;
import com.jalneren.lib.integration.MMDPlugin;
import com.jalneren.lib.integration.plugins.Thaumcraft;
import com.jalneren.lib.util.Config;

/**
 * Integration plugin for the Thaumcraft mod, built on
 * {@link com.jalneren.lib.integration.plugins.Thaumcraft}.
 */
@MMDPlugin(
        addonId = "modernmetals",
        pluginId = "thaumcraft"
)
public class MMeThaumcraft extends Thaumcraft implements IIntegration {

    /* +-------- METHODS -----------------------------------------------------+ */

    /**
     * {@inheritDoc}
     *
     * <p>
     * Only checks whether {@code thaumcraft} is enabled in mod configuration.
     * </p>
     */
    @Override
    public void init() {

        // Whether or not thaumcraft is enabled, this method does no further work. The check only
        // decides where it returns.
        if (!Config.Options.isModEnabled("thaumcraft"))
            return;

    }
}
