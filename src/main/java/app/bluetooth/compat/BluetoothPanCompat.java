/*
 * Keeps one shared BluetoothPanWrapper in a static field and forwards PAN tethering and connection
 * calls to it, returning results as Object. setProfile must be called first, because until then
 * wrapper is null and every other method throws NullPointerException.
 */
package app.bluetooth.compat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.color.inner.bluetooth.BluetoothPanWrapper;

/**
 * A compatibility class for {@link BluetoothPan}.
 */
public class BluetoothPanCompat {
	/**
	 * All callers share this field, and each setProfile call replaces it, so later calls use the
	 * most recent profile.
	 */
	private static BluetoothPanWrapper wrapper;

	public static void setProfile(BluetoothProfile panProfile) {
		wrapper = new BluetoothPanWrapper(panProfile);
	}

	public static Object getDefaultProfile() {
		return wrapper.getDefaultProfile();
	}

	public static Object isTetheringOn() {
		return wrapper.isTetheringOn();
	}

	public static Object connect(BluetoothDevice device) {
		return wrapper.connect(device);
	}

	public static Object disconnect(BluetoothDevice device) {
		return wrapper.disconnect(device);
	}

	public static Object getConnectedDevices() {
		return wrapper.getConnectedDevices();
	}

	public static Object getConnectionState(BluetoothDevice device) {
		return wrapper.getConnectionState(device);
	}
}
