package playerplugin;

import pluginapi.PluginApi;

/**
 * A player feature switched on or off (the page passes whether the user is seeking); a plugin
 * returns true when it consumed the change.
 */
public interface PlayerFeatureCallback extends PluginApi {
    boolean onFeatureChanged(Boolean enabled);
}
