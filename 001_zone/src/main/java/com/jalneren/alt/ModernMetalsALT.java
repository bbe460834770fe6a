/*
 * Declares an empty class implementing IALTPlugin, with no members of its own.
 */
package com.jalneren.alt;

import com.jalneren.alt.api.IALTPlugin;

class ModernMetalsALT implements IALTPlugin {

}
