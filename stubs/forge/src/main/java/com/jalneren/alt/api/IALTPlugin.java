// Stand-in for ALT's IALTPlugin: marks an ALT plugin.
package com.jalneren.alt.api;

public interface IALTPlugin {
}
