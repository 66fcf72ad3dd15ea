package playerlistener;

import pluginapi.PluginApi;

/**
 * Gestures on the film player sent to the plugins (the ad plugins follow the double tap); a plugin
 * returns true to consume one.
 */
public interface PlayerGestureListener extends PluginApi {

    default boolean onDoubleTap(boolean isPause) {
        return false;
    }
}
