package pluginapi;

/**
 * The film player's state released while the page is in the background, sent to the plugins that
 * hold resources for the current video.
 */
public interface PluginStateListener extends PluginApi {

    void onPluginReleasePlayerState();
}
