package hook;

import pluginapi.PluginApi;

/**
 * Clicks on the player controls; a plugin returns true when it handled the click.
 */
public interface ControlsListener extends PluginApi {

    boolean onSettingClick();
}
