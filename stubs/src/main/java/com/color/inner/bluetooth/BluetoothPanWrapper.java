// Stand-in for com.color.inner.bluetooth.BluetoothPanWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry) around the PAN profile. Off those phones
// the PAN calls are absent: tethering off, nothing connected, every device disconnected.
package com.color.inner.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.Collections;
import java.util.List;

public class BluetoothPanWrapper {
    private final BluetoothProfile profile;

    public BluetoothPanWrapper(BluetoothProfile profile) {
        this.profile = profile;
    }

    /** The wrapped PAN profile. */
    public BluetoothProfile getDefaultProfile() {
        return profile;
    }

    public boolean isTetheringOn() {
        return false;
    }

    public boolean connect(BluetoothDevice device) {
        return false;
    }

    public boolean disconnect(BluetoothDevice device) {
        return false;
    }

    public List<BluetoothDevice> getConnectedDevices() {
        return Collections.emptyList();
    }

    public int getConnectionState(BluetoothDevice device) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
