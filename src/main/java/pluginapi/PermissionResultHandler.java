package pluginapi;

import android.content.res.Configuration;

/**
 * Permission results and configuration changes of the hosting page sent to the plugins; a plugin
 * returns true when it consumed the call.
 */
public interface PermissionResultHandler extends PluginApi {

    default boolean onConfigurationChanged(Configuration newConfig) {
        return false;
    }

    default boolean onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        return false;
    }
}
