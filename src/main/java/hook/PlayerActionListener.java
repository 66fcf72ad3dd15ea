package hook;

import pluginapi.PluginApi;

/**
 * A player action announced to every plugin; none can stop the others.
 */
public interface PlayerActionListener extends PluginApi {

    void onPlayerAction();
}
