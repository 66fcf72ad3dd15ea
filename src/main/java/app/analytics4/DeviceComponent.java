package app.analytics4;

import com.bytedance.applog.AppLog;
import com.volcengine.onekit.service.Device;

/** The Device component that DeviceIdObserver registers: the device id AppLog has. */
public class DeviceComponent implements Device {

    @Override
    public String getDeviceId() {
        return AppLog.getDid();
    }
}
