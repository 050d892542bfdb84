/*
 * Empty abstract base that PluginHandlerFactory extends; it declares no members.
 */
package app.plugin.factory;

public abstract class BasePluginHandlerFactory {
}
