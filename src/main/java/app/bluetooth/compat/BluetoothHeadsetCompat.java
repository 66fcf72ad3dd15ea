/*
 * Forwards headset-profile calls to BluetoothHeadsetWrapper, passing the BluetoothHeadset proxy
 * with the target device and returning the wrapper's result as Object. Nothing is cached, so every
 * call goes straight to the wrapper.
 */
package app.bluetooth.compat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

import com.color.inner.bluetooth.BluetoothHeadsetWrapper;

/**
 * A compatibility class for {@link BluetoothHeadset}.
 */
public class BluetoothHeadsetCompat {

    public static Object getPriority(BluetoothHeadset obj, BluetoothDevice dev) {
        return BluetoothHeadsetWrapper.getPriority(obj, dev);
    }

    /**
     * The priority value is forwarded unchecked.
     */
    public static Object setPriority(BluetoothHeadset obj, BluetoothDevice dev, int priority) {
        return BluetoothHeadsetWrapper.setPriority(obj, dev, priority);
    }


    public static Object getActiveDevice(BluetoothHeadset obj) {
        return BluetoothHeadsetWrapper.getActiveDevice(obj);
    }

    public static Object connect(BluetoothHeadset obj, BluetoothDevice device) {
        return BluetoothHeadsetWrapper.connect(obj, device);
    }

    public static Object disconnect(BluetoothHeadset obj, BluetoothDevice device) {
        return BluetoothHeadsetWrapper.disconnect(obj, device);
    }
}
