package playerevents;

import pluginapi.PluginApi;

/**
 * Download actions of the film player sent to the plugins. The minors play-next plugin takes
 * this role; no plugin host dispatches a download action through it, so it declares no call.
 */
public interface DownloadActionListener extends PluginApi {
}
