package pluginapi;

import com.garberex.responsiveui.config.UIConfig;

import plugin.PluginContext;

/**
 * Page-wide changes sent to the plugins: creation with the page's context, feature switches,
 * full screen, multi-window and window type. A plugin overrides only what it follows; the Boolean
 * calls return true when the plugin consumed the change.
 */
public interface PlayerPluginFeatures extends PluginApi {

    default void onCreate(PluginContext pluginContext) {
    }

    default void enableFeatures() {
    }

    default void disableFeatures() {
    }

    default boolean onFullScreenChange(boolean isFullScreen) {
        return false;
    }

    default void onMultiWindowChanged(boolean isInMultiWindow) {
    }

    default boolean onWindowTypeChange(UIConfig.WindowType windowType) {
        return false;
    }
    default boolean onShowControllerView() {
        return false;
    }
    default boolean onHideControllerView() {
        return false;
    }
    default boolean onNavigationBarShow() {
        return false;
    }
    default boolean onNavigationBarHide() {
        return false;
    }
    /** Whether the plugin takes over the play speed change; by default it does not. */
    default boolean shouldHandleSpeed(boolean isPlaying) {
        return false;
    }
    /** The player's controls were locked or unlocked. */
    default boolean onControlsLockChanged(boolean isLock) {
        return false;
    }
    /** The window type change as the plugins take it; by default a plugin's onWindowTypeChange. */
    default boolean onWindowTypeChanged(UIConfig.WindowType windowType) {
        return onWindowTypeChange(windowType);
    }
}
