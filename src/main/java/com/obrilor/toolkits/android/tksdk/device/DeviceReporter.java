package com.obrilor.toolkits.android.tksdk.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.ad.BootUpdateIdHelper;
import com.obrilor.toolkits.android.http.FormBody2;
import com.obrilor.toolkits.android.task.ExecutorHolder;
import com.obrilor.toolkits.android.tksdk.common.crypto.StringResolver;
import com.obrilor.toolkits.android.tksdk.common.device.DeviceUtils;
import com.obrilor.toolkits.android.tksdk.common.log.Logs;
import com.obrilor.toolkits.android.tksdk.common.text.StringUtils2;
import com.obrilor.toolkits.android.tksdk.engine.SdkEngine;
import com.obrilor.toolkits.android.tksdk.device.vendor.StoreFactory;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.StoreInfo;
import com.obrilor.toolkits.android.tksdk.io.http.NetworkUtils2;
import com.obrilor.toolkits.android.tksdk.http.HttpRequests;
import com.obrilor.toolkits.android.tksdk.http.HttpResponse2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter {

    public interface ResponseCallback {
        void onSuccess(HttpResponse2 response);

        void onError(Throwable error);
    }

    public enum NetworkType2 {
        NET_WIFI("wifi"),
        NET_2G(""),
        NET_3G(""),
        NET_4G(""),
        NET_UNKOWN("other"),
        NET_DISCONNECT("other");

        public final String value;

        NetworkType2(String value) {
            this.value = value;
        }
    }

    private final String appType;
    private final String partner;
    private final String channel;
    private final String channelSuffix;
    private final String version;
    private final String aesKey;

    private DeviceReporter(String appType, String partner, String channel, String channelSuffix, String version, String aesKey) {
        this.appType = appType;
        this.partner = partner;
        this.channel = channel;
        this.channelSuffix = channelSuffix;

        this.version = version;
        this.aesKey = aesKey;
    }

    public static void report(SdkEngine engine, @Nullable ResponseCallback callback) {

        Context context = engine.getApplicationContext();
        if (null == context) {
            return;
        }

        DeviceInfo2.getInstance().requestOaid(context, new DeviceInfo2.OaidCallback() {
            @Override
            public void onOaid(@NonNull String oaid, @NonNull String altId) {
                requestAsync(engine, oaid, altId, callback);
            }
        });
    }

    public static HttpResponse2 requestSync(SdkEngine engine, String oaid, String altId) throws Exception {
        return doRequest(engine, oaid, altId);
    }

    private static String getAppVersion(Context context) {

        String appVersion = "";
        try {

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packInfo.versionName;

        } catch (Exception e) {
            Logs.logThrowable(e);
        }

        return appVersion;
    }

    private static NetworkType2 getNetworkType(Context context) {

        NetworkInfo info = NetworkUtils2.getActiveNetwork(context);
        if (null == info) {
            return NetworkType2.NET_DISCONNECT;
        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {

            return NetworkType2.NET_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null == manager) {
                return NetworkType2.NET_UNKOWN;
            }

            boolean checked = DeviceUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (!checked) {
                return NetworkType2.NET_UNKOWN;
            }

            switch (manager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case 11:
                        return NetworkType2.NET_2G;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case 14:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return NetworkType2.NET_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType2.NET_4G;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return NetworkType2.NET_UNKOWN;
            }

        } else {
            return NetworkType2.NET_UNKOWN;
        }
    }

    private String getURL() {
        return String.format("https://ads.example/ctadx/fplus/%s?",
                appType) + "partner=" + partner + "&channel=" + channel + "" + channelSuffix + "&adset=C2S" + "" + version;
    }

    private static String getBuildField(String name) {

        try {
            Field field = Build.class.getField(name);

            if (field.getType() != String.class) {
                return "";
            }

            Object v = field.get(Build.class);
            return v instanceof String ? (String) v : "";
        } catch (Throwable ignored) {
        }

        return "";
    }

    private static void requestAsync(final SdkEngine engine, final String oaid, final String altId, @Nullable final ResponseCallback callback) {

        ExecutorHolder.getInstance().executor.submit(new Runnable() {
            @Override
            public void run() {

                try {
                    HttpResponse2 r = requestSync(engine, oaid, altId);
                    if (null != callback) {
                        callback.onSuccess(r);
                    }

                } catch (Throwable e) {
                    if (null != callback) {
                        callback.onError(e);
                    }
                }
            }
        });
    }

    private static String toHex(byte[] buf) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {

            String ss = Integer.toHexString(buf[i] & 0xFF);

            if (ss.length() == 1) {
                ss = "" + ss;
            }

            sb.append(ss);
        }

        return sb.toString();
    }

    private static HttpResponse2 doRequest(SdkEngine engine, String oaid, String altId) throws Exception {

        Context context = engine.getApplicationContext();

        String appType = engine.options.isTvDevice() ? "" : "aphone";

        DeviceReporter reporter = new DeviceReporter(appType, "frame", engine.options.getChannelId(), "",
                engine.config.version, "");

        HttpResponse2 response = reporter.send(context, oaid, altId);

        engine.tracker.log("request fplus %s %s", response.url,
                response.isSuccess() ? "success" : "failed");
        if (null != response.body) {
            engine.tracker.log("fplus response: %s", new String(response.body));
        }

        return response;
    }

    private static JSONObject buildPayload(Context context, String oaid, String altId) throws JSONException {

        JSONObject json = new JSONObject();

        String empty = "";
        json.put("imei", empty);
        json.put("oaid", StringUtils2.nullToEmpty(oaid));

        String androidId = DeviceUtils.getAndroidId(context);
        json.put("android_id", androidId);

        String mac = "";
        json.put("mac", mac);

        String carrier = empty;
        json.put("carrier", carrier);

        String country = empty;
        json.put("country", country);

        String screenSize = DeviceUtils.getScreenSize(context);
        json.put("screen", screenSize);

        NetworkType2 networkType = getNetworkType(context);
        json.put("network", networkType.value);

        String os = "Android";
        json.put("os_name", os);

        String osVersion = Build.VERSION.RELEASE;
        json.put("", osVersion);

        String timeZone = String.valueOf(DeviceUtils.getTimezoneOffset());
        json.put("timezone", timeZone);

        String imsi = "";
        json.put("imsi", imsi);

        String packageName = context.getPackageName();
        json.put("appid", packageName);

        String versionName = getAppVersion(context);
        json.put("appver", versionName);

        String wifiName = "";
        json.put("w_name", wifiName);

        String wifiMac = empty;
        json.put("w_mac", wifiMac);

        String useAgent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(useAgent)) {
            useAgent = empty;
        }
        json.put("", useAgent);

        json.put("", empty);
        json.put("", empty);
        json.put("", empty);

        json.put("", StringUtils2.nullToEmpty(altId));

        boolean isRooted = DeviceProbe.isDeviceRooted();
        json.put("root", isRooted);

        boolean hasSensor = DeviceInfo2.hasSensor(context);
        json.put("gravity_enable", hasSensor);

        boolean hasBluetooth = DeviceInfo2.hasBluetooth();
        json.put("bluthooth_enable", hasBluetooth);

        boolean hasLocationService = DeviceInfo2.hasLocationService(context);
        json.put("gps_enable", hasLocationService);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        int screenHeight = metrics.heightPixels;
        json.put("screenheight", screenHeight);

        int screenWidth = metrics.widthPixels;
        json.put("screenwidth", screenWidth);

        String glRenderer = DeviceProbe.readGlRenderer();
        json.put("glrenderer", glRenderer);

        String relativeId = DeviceInfo2.getRelativeId();
        json.put("relativeid", relativeId);

        int dpi = metrics.densityDpi;
        json.put("", dpi);

        float density = metrics.density;
        json.put("dpi", density);

        int isSimulator = DeviceInfo2.isSimulator();
        json.put("issimulator", isSimulator);

        int hooked = DeviceInfo2.isHooked();
        json.put("ishook", hooked);

        int isAdb = DeviceInfo2.isAdbEnabled(context);
        json.put("isadb", isAdb);

        String webUA = empty;
        json.put("webua", webUA);

        String bootId = BootUpdateIdHelper.bootId();
        json.put("boot_id", bootId);

        String updateId = BootUpdateIdHelper.updateId();
        json.put("update_id", updateId);

        String storeVersion = empty;
        String romVersion = empty;
        try {

            StoreInfo storeInfo = StoreFactory.createStore(Build.MANUFACTURER);
            storeVersion = storeInfo.getStoreVersion(context);
            romVersion = storeInfo.getRomVersion();

        } catch (Throwable e) {
        }

        json.put("", storeVersion);
        json.put("", romVersion);

        String hmscoreVersionName = "";
        int hmscoreVersionCode = 0;
        try {

            String name = StringResolver.resolve("");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(name, 0);
            hmscoreVersionName = packageInfo.versionName;
            hmscoreVersionCode = packageInfo.versionCode;

        } catch (Throwable e) {
        }
        json.put("hmscore_ver_name", hmscoreVersionName);
        json.put("hmscore_ver_code", hmscoreVersionCode);

        String[] fields = new String[]{"", "", "", "", "", "",
                "", "", "", "", "", "",
                ""};
        for (String field : fields) {
            putBuildField(json, field);
        }

        json.put("sysua", useAgent);
        json.put("dev", Build.MODEL);

        String andId = DeviceUtils.getAndroidId(context);
        json.put("", andId);

        return json;
    }

    private HttpResponse2 send(Context context, String oaid, String altId) throws Exception {

        if (TextUtils.isEmpty(appType) || TextUtils.isEmpty(partner) || TextUtils.isEmpty(channel)
                || TextUtils.isEmpty(channelSuffix) || TextUtils.isEmpty(version)
                || TextUtils.isEmpty(aesKey)) {
            throw new IOException();
        }

        String url = getURL();
        JSONObject payload = buildPayload(context, oaid, altId);

        String aesString = encrypt(payload, aesKey);
        FormBody2 body = new FormBody2.Builder().setCharset("utf-8")
                .add("enjson", aesString)
                .build();
        return HttpRequests.getInstance().post(url, body, null);
    }

    private static String encrypt(JSONObject json, String aesKey) throws Exception {

        String jsonString = json.toString();
        byte[] buf = jsonString.getBytes("utf-8");
        byte[] keyBuf = aesKey.getBytes("utf-8");

        MessageDigest digest = MessageDigest.getInstance("");
        byte[] secretKeyByte = digest.digest(keyBuf);
        SecretKeySpec key = new SecretKeySpec(secretKeyByte, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = new byte[cipher.getOutputSize(buf.length)];
        int pos = cipher.update(buf, 0, buf.length, result, 0);
        cipher.doFinal(result, pos);

        return toHex(result);
    }

    private static void putBuildField(JSONObject json, String name) throws JSONException {

        String upper = name.toUpperCase();
        json.put("" + upper, getBuildField(upper));
    }
}
