// Stand-in for the library's Config: adds each material's Metals, Fluids and Forced Traits options.
package com.jalneren.lib.util;

import net.minecraftforge.common.config.Configuration;

import org.apache.commons.lang3.text.WordUtils;

@SuppressWarnings("deprecation")
public class Config {
    protected static void configMaterialOptions(MaterialConfigOptions[] options, Configuration config) {
        for (MaterialConfigOptions option : options) {
            String name = WordUtils.capitalizeFully(option.getIdentifier());
            config.get("Metals", "Enable" + name, option.enabled);
            config.get("Fluids", "Enabled " + name, option.fluid);
            config.get("Forced Traits", "Force" + name + "TraitRegistration", option.traits);
        }
    }
}
