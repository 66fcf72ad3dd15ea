// Stand-in for com.color.inner.bluetooth.BluetoothHeadsetWrapper, a wrapper of the phone maker's
// OS framework (ColorOS inner API, served by no registry). Off those phones the headset calls
// are absent: priority undefined (-1), no active device, nothing connected or set.
package com.color.inner.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

public final class BluetoothHeadsetWrapper {
    private BluetoothHeadsetWrapper() {
    }

    public static int getPriority(BluetoothHeadset headset, BluetoothDevice device) {
        return -1;
    }

    public static boolean setPriority(BluetoothHeadset headset, BluetoothDevice device, int priority) {
        return false;
    }

    public static BluetoothDevice getActiveDevice(BluetoothHeadset headset) {
        return null;
    }

    public static boolean connect(BluetoothHeadset headset, BluetoothDevice device) {
        return false;
    }

    public static boolean disconnect(BluetoothHeadset headset, BluetoothDevice device) {
        return false;
    }
}
