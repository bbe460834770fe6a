// Stand-in for Base Metals' old config: its Fantasy Level, from BaseMetalsConfig.
package com.jalneren.basemetals.util;

import zone.moddev.mc.basemetals.config.BaseMetalsConfig;

public final class BMeConfig {
    private BMeConfig() {
    }

    public static BaseMetalsConfig.ContentMode getActiveContentMode() {
        return BaseMetalsConfig.activeMode();
    }
}
