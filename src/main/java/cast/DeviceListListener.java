package cast;

import java.util.List;

import model.DeviceInfo2;

/**
 * Told the cast devices found: the browse result code and the device list.
 */
public interface DeviceListListener {
    void onDevicesChanged(int type, List<DeviceInfo2> devices);
}
