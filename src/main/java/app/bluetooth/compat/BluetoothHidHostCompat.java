/*
 * Connects, disconnects and queries HID host connections through reflection, choosing a backend
 * when the object is constructed. If OsVersion reports at least R, the profile proxy is stored and
 * calls go to BluetoothHidHost methods bound by AndroidHidHostReflect. Otherwise, on Os12 or
 * later, a vendor wrapper instance is built from the proxy and calls go through
 * OplusHidHostReflect. Each instance method repeats the same version checks, so it uses the field
 * filled at construction, and it throws UnSupportedApiVersionException when neither check passes.
 */
package app.bluetooth.compat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidHost;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.utils.reflect.MethodName;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefConstructor;
import com.oplus.utils.reflect.RefMethod;

import app.compat.OsVersion;

/**
 * A compatibility class for {@link BluetoothHidHost}.
 */
public class BluetoothHidHostCompat {
	/**
	 * This field is set only on R and later, and holds the proxy that each call casts to
	 * BluetoothHidHost.
	 */
	private Object hidHost = null;
	/**
	 * This field is set only when R is not reached but Os12 is, and holds the wrapper instance
	 * built from the proxy.
	 */
	private Object oplusHost = null;
	public static final String nativeName = "BluetoothHidHostNative";

	public BluetoothHidHostCompat(BluetoothProfile proxy) {
		if (OsVersion.isAtLeastR()) {
			hidHost = proxy;
		} else if (OsVersion.isAtLeastOs12()) {
			// The reflective constructor takes one BluetoothProfile, matching the MethodName
			// params declared on OplusHidHostReflect.constructor.
			oplusHost = OplusHidHostReflect.constructor.newInstance(proxy);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.R)
	public boolean connect(BluetoothDevice device) throws UnSupportedApiVersionException {
		if (OsVersion.isAtLeastR()) {
			return AndroidHidHostReflect.connect.call((BluetoothHidHost) hidHost, device).booleanValue();
		}

		if (OsVersion.isAtLeastOs12()) {
			return OplusHidHostReflect.connect.call(oplusHost, device).booleanValue();
		}

		// This is reached only when neither version check passes, which is also the case where the
		// constructor left both fields null.
		throw new UnSupportedApiVersionException("not supported before os12.0");
	}

	@RequiresApi(api = Build.VERSION_CODES.R)
	public boolean disconnect(BluetoothDevice device) throws UnSupportedApiVersionException {
		if (OsVersion.isAtLeastR()) {
			return AndroidHidHostReflect.disconnect.call((BluetoothHidHost) hidHost, device).booleanValue();
		}

		if (OsVersion.isAtLeastOs12()) {
			return OplusHidHostReflect.disconnect.call(oplusHost, device).booleanValue();
		}

		throw new UnSupportedApiVersionException("not supported before os12.0");

	}

	@RequiresApi(api = Build.VERSION_CODES.R)
	public int getConnectionState(BluetoothDevice device) throws UnSupportedApiVersionException {
		// The reflective call yields an Integer, which is unboxed here into the connection state.
		if (OsVersion.isAtLeastR()) {
			return AndroidHidHostReflect.getConnectionState.call((BluetoothHidHost) hidHost, device).intValue();
		}

		if (OsVersion.isAtLeastOs12()) {
			return OplusHidHostReflect.getConnectionState.call(oplusHost, device).intValue();
		}

		throw new UnSupportedApiVersionException("not supported before os12.0");
	}

	/**
	 * The static block binds these fields to the vendor wrapper class by name. Loading is skipped
	 * on R and later, where the instance methods take the Android branch instead.
	 */
	public static class OplusHidHostReflect {
		static {
			if (OsVersion.isAtLeastOs12() && !OsVersion.isAtLeastR()) {
				RefClass.load(OplusHidHostReflect.class, "com.oplus.inner.bluetooth.BluetoothHidHostWrapper");
			}
		}

		@MethodName(params = {android.bluetooth.BluetoothProfile.class})
		public static RefConstructor constructor;

		public static RefMethod<Boolean> connect;
		public static RefMethod<Boolean> disconnect;
		public static RefMethod<Integer> getConnectionState;
	}

	/**
	 * Binds connect, disconnect and getConnectionState by field name to the platform
	 * BluetoothHidHost class, but only on R and later.
	 */
	public static class AndroidHidHostReflect {
		static {
			if (OsVersion.isAtLeastR()) {
				RefClass.load(AndroidHidHostReflect.class, "android.bluetooth.BluetoothHidHost");
			}
		}

		public static RefMethod<Boolean> connect;
		public static RefMethod<Boolean> disconnect;
		public static RefMethod<Integer> getConnectionState;
	}
}
