// Stand-in for NeoForge's NewRegistryEvent: fired on the mod bus before any RegisterEvent.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/**
 * Carries no methods in this stub, unlike NeoForge, which lets listeners create and register new
 * registries through it.
 */
public class NewRegistryEvent extends Event {}
