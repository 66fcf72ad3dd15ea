/*
 * Exposes static pass-throughs that hand a BluetoothDevice, and for the permission setters an
 * access value, to the matching BluetoothDeviceWrapper method and return its result as Object. No
 * state is kept between calls, so the methods can be called in any order. Callers must cast each
 * returned Object to whatever type the wrapper actually produces.
 */
package app.bluetooth.compat;

import android.bluetooth.BluetoothDevice;

import com.color.inner.bluetooth.BluetoothDeviceWrapper;

/**
 * A compatibility class for {@link BluetoothDevice}.
 */
public class BluetoothDeviceCompat {

    /**
     * The alias string is passed on unchanged, and the wrapper's result comes back untyped.
     */
    public static Object setAlias(BluetoothDevice obj, String str) {
        return BluetoothDeviceWrapper.setAlias(obj, str);
    }

    public static Object getAliasName(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.getAliasName(obj);
    }

    /**
     * The access value is forwarded without a range check, so which values are valid is decided by
     * the wrapper.
     */
    public static Object setMessageAccessPermission(BluetoothDevice obj, int access) {
        return BluetoothDeviceWrapper.setMessageAccessPermission(obj, access);
    }

    public static Object getMessageAccessPermission(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.getMessageAccessPermission(obj);
    }

    public static Object setPhonebookAccessPermission(BluetoothDevice obj, int access) {
        return BluetoothDeviceWrapper.setPhonebookAccessPermission(obj, access);
    }

    public static Object getPhonebookAccessPermission(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.getPhonebookAccessPermission(obj);
    }

    public static Object isBluetoothDock(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.isBluetoothDock(obj);
    }

    /**
     * removeBond and cancelBondProcess both change bonding state through the wrapper, and their
     * results are returned without interpretation.
     */
    public static Object removeBond(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.removeBond(obj);
    }

    public static Object cancelBondProcess(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.cancelBondProcess(obj);
    }

    public static Object isBondingInitiatedLocally(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.isBondingInitiatedLocally(obj);
    }

    public static Object isConnected(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.isConnected(obj);
    }

    public static Object getBatteryLevel(BluetoothDevice obj) {
        return BluetoothDeviceWrapper.getBatteryLevel(obj);
    }
}
