/*
 * Supplies device identifiers from one shared instance, using the SafeInformationInterface set
 * through setSafeInformationInterface when one is present. For the Android ID only, it falls back
 * to the system setting. Lookups use the context captured when the instance was built.
 */
package com.rallerel.imgo.safe;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;

/**
 * 说明：提供安全设备数据
 */
public class SafeDeviceInfo {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SafeDeviceInfo instance;
    /** Application Context */
    private Context context;
    /** 黑盒数据接口 */
    private SafeInformationInterface safeInformationInterface;

    private SafeDeviceInfo() {
        context = BaseApplication.getContext();
    }

    /**
     * Checks once without the lock and again inside it, so only the first caller builds the
     * instance and later calls skip synchronization.
     */
    public static SafeDeviceInfo getInstance() {
        if (instance == null) {
            synchronized (SafeDeviceInfo.class) {
                if (instance == null) {
                    instance = new SafeDeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 提供測試设备AndroidId
     */
    public String getAndroidId() {
        String androidID = "";
        if (null != safeInformationInterface) {
            androidID = safeInformationInterface.getAndroidId();
        }
        // A null or an empty string from the interface triggers the system lookup. Any Throwable
        // there is swallowed and leaves the interface's value in place.
        if (TextUtils.isEmpty(androidID)) {
            try {
                androidID = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // This one fixed value is returned as null rather than as an ID.
                if (TextUtils.equals("9774d56d682e549c", androidID)) {
                    androidID = null;
                }
            } catch (Throwable e) {
            }
        }
        return androidID;
    }

    /**
     * 提供測試设备的DeviceId
     */
    public String getDeviceId() {
        String imei = "";
        if (null != safeInformationInterface) {
            imei = safeInformationInterface.getDeviceId();
        }

        return imei;
    }

    /**
     * 提供測試设备的Mac
     */
    public String getMac() {
        String mac = "";
        if (null != safeInformationInterface) {
            mac = safeInformationInterface.getMac();
        }
        // A null from the interface becomes an empty string here, so callers of getMac never get
        // null, unlike getAndroidId and getDeviceId.
        if (mac == null) {
            mac = "";
        }
        return mac;
    }

    /**
     * @param safeInformationInterface the safeInformationInterface to set
     */
    public void setSafeInformationInterface(SafeInformationInterface safeInformationInterface) {
        this.safeInformationInterface = safeInformationInterface;
    }
}
