/*
 * Supplies a device identifier derived from the phone's IMEI. The IMEI is read only while the
 * phone-state permission is granted, and both values are kept in static fields for the life of the
 * process. getDeviceId calls getImei, and both rely on isValidImei to decide whether a value may
 * be cached or must be read again.
 */
package com.heytap.yoli.component.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.browser.tools.util.HeytapIdUtil;
import com.heytap.browser.tools.util.MD5Utils;
import com.heytap.browser.tools.util.PermissionUtils;
import com.heytap.browser.tools.util.PhoneUtils;

public class DeviceIdUtils {

    private static String cachedImei = "";
    private static String cachedDeviceId;

    /**
     * The IMEI is read again only while the cached value is invalid. Without the permission, the
     * previous value is returned, which is empty at first.
     */
    public static String getImei(Context context) {
        if (!isValidImei(cachedImei)
                || !isValidImei(cachedImei)) {
            if (PermissionUtils.checkPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE)) {
                cachedImei = PhoneUtils.getIMEI(context);
            }
        }
        return cachedImei;
    }

    public static String getDeviceId(Context context) {
        // On P and later, when HeytapIdUtil reports support, no IMEI-based value is produced and
        // the result is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && HeytapIdUtil.isSupported(context)) {
            return "";
        }
        if (TextUtils.isEmpty(cachedDeviceId)) {
            // The value is a double MD5 with a fixed salt around the inner hash; it is cached for
            // the life of the process once it is built from a valid IMEI.
            String imei = getImei(context);
            String deviceId = MD5Utils.checkSum(String.format("^&ui%s47dr", MD5Utils.checkSum(imei)));
            // An invalid IMEI still yields a hash but leaves the cache empty, so a later call can
            // retry once a valid IMEI can be read.
            if (!isValidImei(imei)) {
                return deviceId;
            }
            cachedDeviceId = deviceId;
        }
        return cachedDeviceId;
    }

    /**
     * Rejects null, empty and the two fixed strings below; everything else counts as valid.
     */
    private static boolean isValidImei(String aImei) {
        return !TextUtils.isEmpty(aImei)
                && !"000000000000000".equals(aImei)
                && !"0".equals(aImei);
    }
}
