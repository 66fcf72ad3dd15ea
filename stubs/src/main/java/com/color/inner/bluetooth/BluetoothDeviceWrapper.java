// Stand-in for com.color.inner.bluetooth.BluetoothDeviceWrapper, a wrapper of the phone maker's
// OS framework (ColorOS inner API, shipped on its phones, served by no registry). Off those
// phones the device calls are absent: nothing is set, no alias, access or battery level is
// known, and no device reads as docked, bonding or connected.
package com.color.inner.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceWrapper {
    private BluetoothDeviceWrapper() {
    }

    public static boolean setAlias(BluetoothDevice device, String alias) {
        return false;
    }

    public static String getAliasName(BluetoothDevice device) {
        return null;
    }

    public static boolean setMessageAccessPermission(BluetoothDevice device, int access) {
        return false;
    }

    /** 0: access unknown. */
    public static int getMessageAccessPermission(BluetoothDevice device) {
        return 0;
    }

    public static boolean setPhonebookAccessPermission(BluetoothDevice device, int access) {
        return false;
    }

    /** 0: access unknown. */
    public static int getPhonebookAccessPermission(BluetoothDevice device) {
        return 0;
    }

    public static boolean isBluetoothDock(BluetoothDevice device) {
        return false;
    }

    public static boolean removeBond(BluetoothDevice device) {
        return false;
    }

    public static boolean cancelBondProcess(BluetoothDevice device) {
        return false;
    }

    public static boolean isBondingInitiatedLocally(BluetoothDevice device) {
        return false;
    }

    public static boolean isConnected(BluetoothDevice device) {
        return false;
    }

    /** -1: battery level unknown. */
    public static int getBatteryLevel(BluetoothDevice device) {
        return -1;
    }
}
