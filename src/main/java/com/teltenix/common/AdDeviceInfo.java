/*
 * Static helpers that gather device and app values for ad requests, mostly by passing through to
 * DeviceInfo2, MGTVAdFactory and LocationCollector. Device identifiers (IMEI, Android ID, MAC
 * address) are encrypted with XxteaCipher under a fixed key. Each encoded result is cached in a
 * static field, so later calls skip both the lookup and the encryption. All state is static and
 * shared by every caller in the process.
 */
package com.teltenix.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.com.custommma.mobile.tracking.util.LocationCollector;

import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.XxteaCipher;
import com.teltenix.ssp.MGTVAdFactory;

import java.util.UUID;

public class AdDeviceInfo {

    /**
     * "" means not computed yet; it is filled once an IMEI lookup gives a non-empty value.
     */
    private static String cachedDeviceId = "";

    private static String cachedSerial = "";
    private static String cachedMacAddress = "";

    /**
     * Returns 3 whenever PlayFlags is enabled; otherwise passes through
     * DeviceInfo2.getOrientation.
     */
    public static int getConnectionType(Context context) {
        if(com.teltenix.ads.api.creative.PlayFlags.getInstance().isEnabled()) {
            return 3;
        }
        return DeviceInfo2.getOrientation(context);
    }
    
    public static String getCarrierName(Context context) {
        return DeviceInfo2.getNetworkOperator(context);
    }

    /**
     * Since getSdkVersion returns "7.5.4", this yields "exampletv-aphone-7.5.4", the same string
     * getUserAgentTag builds.
     */
    public static String getAppTag() {
        return "exampletv-aphone-" + getSdkVersion();
    }

    public static String getUserAgentTag() {
        return "exampletv-aphone-" + getSdkVersion();
    }


    private static int adCount = 0;

    private static String fallbackId;

    public static void setAdCount(int adCount) {
        AdDeviceInfo.adCount = adCount;
    }

    public static int getAdCount() {
        return AdDeviceInfo.adCount;
    }

    public static String getDeviceIdentifier(Context context) {
        return getEncodedDeviceId(context);
    }

    /**
     * A non-empty cache is returned without touching the device. Otherwise the IMEI is read and
     * encrypted only when non-empty. An empty or null IMEI leaves the cache "", so the caller gets
     * "" and the next call tries again.
     */
    public static String getEncodedDeviceId(Context context) {
        if(!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String id = DeviceInfo2.getImei(context);
        if (!TextUtils.isEmpty(id)) {
            cachedDeviceId = XxteaCipher.encryptToEncodedString(id, "YOUR_ENCRYPTION_KEY");
        }
        return cachedDeviceId;
    }

    /**
     * Same cache-then-encrypt rule as getEncodedDeviceId, applied to the Android ID and kept in
     * cachedSerial.
     */
    public static String getEncodedSerial(Context context) {
        if(!TextUtils.isEmpty(cachedSerial)) {
            return cachedSerial;
        }

        String id = DeviceInfo2.getAndroidId(context);

        if (!TextUtils.isEmpty(id)) {
            cachedSerial = XxteaCipher.encryptToEncodedString(id, "YOUR_ENCRYPTION_KEY");
            return cachedSerial;
        }
        return cachedSerial;
    }


    /**
     * Asks the LocationCollector singleton on every call; nothing is cached here.
     */
    public static String getLocation2(Context context) {
        LocationCollector collector = LocationCollector.getInstance(context);
        return collector.getLocation();
    }


    /**
     * Get OAID
     * @param context context
     * @return OAID
     */
    public static String getOaid2(Context context) {
        return MGTVAdFactory.getInstance().getOaid();
    }


    /**
     * 获取UUID 编号
     * @return
     */
    public static String getAdUuid() {
        // A null or empty UUID from MGTVAdFactory becomes "", so callers never get null.
        if (TextUtils.isEmpty(MGTVAdFactory.getInstance().getUuid())) {
            return "";
        } else {
            return MGTVAdFactory.getInstance().getUuid();
        }
    }

    /**
     * Uses the SDK context when one is available.
     */
    public static String getDeviceString() {
        // Uses the SDK's app context when one is set; otherwise it falls back to buildUserAgent,
        // which takes no context.
        if (com.teltenix.ads.api.AdGlobalContext.getAppContext() != null) {
            return DeviceInfo2.getUserAgent(com.teltenix.ads.api.AdGlobalContext.getAppContext());
        }
        return DeviceInfo2.buildUserAgent();
    }

    private static int state;

    private static int mode;

    private static String requestId;
    private static String sessionId = "";

    @Deprecated
    public static int getScreenWidth(Context cxt) {
        // Any failure, such as a null context, is swallowed and returned as -1; getScreenHeight
        // follows the same rule.
        try {
            DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
            return dm.widthPixels;
        } catch (Exception e) {
            //not care exception
        }
        return -1;
    }

    @Deprecated
    public static int getScreenHeight(Context cxt) {
        try {
            DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
            return dm.heightPixels;
        } catch (Exception e) {
            //not care exception
        }
        return -1;
    }

    public static String getTrackingId() {
        return "";
    }

    public static int getState() {
        return state;
    }

    public static int getMode() {
        return mode;
    }

    public static String getPlacementId() {
        return "";
    }

    public static String getExtraInfo() {
        return "";
    }

    public static String getAppKey() {
        return "";
    }

    public static int getTimeout() {
        return 0;
    }

    public static int getRetryLimit() {
        return 0;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Each call returns a new random UUID in the 36-character hyphenated form; newUuid does the
     * same.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getSdkVersion() {
        return "7.5.4";
    }

    /**
     * Passes through DeviceInfo2.getSystemVersion under this name.
     */
    public static String getDeviceId() {
        return  DeviceInfo2.getSystemVersion();
    }

    public static String getSspChannel() {
        return "ssp";
    }


    /**
     * Same cache-then-encrypt flow as getEncodedDeviceId, for the MAC address; an empty MAC
     * returns "" and is retried on each call.
     */
    public static String getEncodedMacAddress(Context context) {
        if(!TextUtils.isEmpty(cachedMacAddress)) {
            return cachedMacAddress;
        }

        String macAddress =  DeviceInfo2.getMacAddress(context);
        if (!TextUtils.isEmpty(macAddress)) {
            cachedMacAddress = XxteaCipher.encryptToEncodedString(macAddress,"YOUR_ENCRYPTION_KEY");
        }
        return cachedMacAddress;
    }


    /**
     * Passes through DeviceInfo2.getDensityDpi.
     */
    public static int getPlatformCode(Context context) {
        return DeviceInfo2.getDensityDpi(context);
    }

    public static String getPackageName(Context context) {
        // Any Throwable, including one from a null context, gives a fixed fallback package name
        // instead of propagating.
        try {
            return context.getPackageName();
        } catch (Throwable localThrowable) {
            return "com.example.tvapp.activity";
        }
    }

    public static String getDefaultValue() {
        return "";
    }


    /**
     * Passes through DeviceInfo2.getColorDepth.
     */
    public static int getNetworkType(Context context) {
        return  DeviceInfo2.getColorDepth(context);
    }


}
