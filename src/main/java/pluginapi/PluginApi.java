package pluginapi;

/**
 * Marker of the film player's plugin APIs: a plugin that implements an interface extending this
 * one exposes it through the plugin manager, and the plugin service answers it with a dispatcher
 * that forwards each call to every registered plugin implementing it.
 */
public interface PluginApi {
}
