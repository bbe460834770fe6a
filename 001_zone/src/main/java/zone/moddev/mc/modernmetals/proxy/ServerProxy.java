/*
 * Server-side proxy that inherits all of CommonProxy's lifecycle behaviour unchanged.
 */
package zone.moddev.mc.modernmetals.proxy;

public class ServerProxy extends CommonProxy
{
}
