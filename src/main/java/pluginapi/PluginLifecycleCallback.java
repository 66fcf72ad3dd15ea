package pluginapi;

/**
 * Lifecycle broadcasts sent to every plugin; each answers whether it took the call.
 */
public interface PluginLifecycleCallback extends PluginApi {

    default boolean dispatchEvent() {
        return false;
    }

    default boolean dispatchIndex(int index) {
        return false;
    }

    default boolean dispatchReset() {
        return false;
    }
    /** The player controls' danmu icon: the danmu settings. */
    default boolean onDanMuSettingClick() {
        return false;
    }
    default boolean onRefreshRequested() {
        return false;
    }
    default boolean onProgressChanged(int progress) {
        return false;
    }
}
