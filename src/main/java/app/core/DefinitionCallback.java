package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * What the host gives the schedule and upload tasks (app.schedule): the application context, the
 * device info (its id and the upload parameters), and the store of the device id once found.
 */
public final class DefinitionCallback {

    private static volatile Context context;
    private static volatile DeviceInfo deviceInfo;
    private static final DeviceIdStore DEVICE_ID_STORE = new DeviceIdStore();

    private DefinitionCallback() {
    }

    public static void init(Context appContext, DeviceInfo info) {
        context = appContext;
        deviceInfo = info;
    }

    public static Context getContext() {
        return context;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static DeviceIdStore getDeviceIdStore() {
        return DEVICE_ID_STORE;
    }

    public interface DeviceInfo {
        String getDeviceId();

        Map<String, Object> getParams();
    }

    /** The device id, once a check found one. */
    public static final class DeviceIdStore {
        private volatile String deviceId;

        public boolean isDone() {
            return !TextUtils.isEmpty(deviceId);
        }

        public void setDeviceId(String id) {
            deviceId = id;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
