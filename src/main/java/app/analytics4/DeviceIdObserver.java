/*
 * Waits for AppLog to report identifiers. Once AppLog holds a non-empty device id, it registers a
 * DeviceComponent under the Device interface in the shared component container and unregisters
 * itself. The local id load and the remote id fetch both lead to the same check, and the config
 * and A/B callbacks do nothing.
 */
package app.analytics4;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.service.Device;

import org.json.JSONObject;

import app.component.ComponentOptions;

/**
 * Registers the {@link Device} component once AppLog has a device id, then stops observing.
 */
public class DeviceIdObserver implements IDataObserver {

    public final ComponentContainer container;

    public DeviceIdObserver(ComponentOptions options, ComponentContainer container) {
        this.container = container;
    }

    @Override
    public void onIdLoaded(@NonNull String did, @NonNull String iid, @NonNull String ssid) {
        // Checks AppLog's current device id rather than the did argument, so registration waits
        // until AppLog itself exposes a non-empty id.
        if (!TextUtils.isEmpty(AppLog.getDid())) {
            container.set(new DeviceComponent(), new Class[]{Device.class});
            // Removing the observer right after registering stops later id events from registering
            // the component again.
            AppLog.removeDataObserver(this);
        }
    }

    @Override
    public void onRemoteIdGet(boolean profileExist, String did, @NonNull String iid, @NonNull String ssid, @NonNull String clientUdid, @NonNull String openUdid, @NonNull String versionCode) {
        if (!TextUtils.isEmpty(AppLog.getDid())) {
            container.set(new DeviceComponent(), new Class[]{Device.class});
            AppLog.removeDataObserver(this);
        }
    }

    @Override
    public void onRemoteConfigGet(boolean localChanged, JSONObject remoteConfig) {
    }

    @Override
    public void onAbVidsChange(@NonNull String vids, @NonNull String extVids) {
    }

    @Override
    public void onRemoteAbConfigGet(boolean localChanged, @NonNull JSONObject abConfig) {
    }

}
