package com.obrilor.toolkits.android.tksdk.device;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.sdk.DeviceInfoHelper;
import com.obrilor.toolkits.android.sdk.oaid.OaidProvider;
import com.obrilor.toolkits.android.tksdk.common.crypto.Digests;
import com.obrilor.toolkits.android.tksdk.common.text.StringUtils2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

public class DeviceInfo2 {

    public interface OaidCallback {
        void onOaid(@NonNull String oaid, @NonNull String altId);
    }

    private final IdProvider provider = new OaidProvider();

    private static DeviceInfo2 instance;

    public static DeviceInfo2 getInstance() {
        synchronized (DeviceInfo2.class) {
            if (null == instance) {
                instance = new DeviceInfo2();
            }

            return instance;
        }
    }

    @NonNull
    private String oaid = "";
    private Handler handler = null;

    private void fetchOaid(Context context, OaidCallback callback) {

        try {

            provider.fetchIds(context, new IdProvider.IdCallback() {
                @Override
                public void onIdLoaded(String id) {
                    callback.onOaid(StringUtils2.nullToEmpty(id), DeviceInfo2.this.oaid);
                }
            });

        } catch (Throwable e) {
            callback.onOaid("", oaid);
        }
    }

    public void requestOaid(final Context context, final OaidCallback callback) {

        if (null == handler) {
            handler = new Handler(context.getMainLooper());
        }

        if (!TextUtils.isEmpty(oaid)) {
            fetchOaid(context, callback);
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                loadOaidOn(DeviceInfo2.this, context, callback);
            }
        });
    }

    private void loadOaid(Context context, OaidCallback callback) {

        oaid = DeviceInfoHelper.getDeviceId(context);

        fetchOaid(context, callback);
    }

    public static void loadOaidOn(DeviceInfo2 instance, Context context, OaidCallback callback) {
        instance.loadOaid(context, callback);
    }

    public static String getRelativeId() {

        String uniqueId = "";
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Build.BOARD).append(Build.BRAND).append(Build.CPU_ABI)
                    .append(Build.CPU_ABI2)

                    .append(Build.DEVICE).append(Build.DISPLAY).append(Build.FINGERPRINT)
                    .append(Build.HARDWARE).append(Build.HOST).append(Build.ID)
                    .append(Build.MANUFACTURER).append(Build.MODEL).append(Build.PRODUCT)
                    .append(Build.SERIAL).append(Build.TAGS).append(Build.TIME).append(Build.TYPE)
                    .append(Build.USER);

            byte[] bytes = sb.toString().getBytes();
            uniqueId = Digests.hexDigest(bytes, Digests.Algorithm.MD5);
        } catch (Exception e) {
        }

        return uniqueId;
    }

    public static int isSimulator() {

        boolean emulator = false;
        try {
            emulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.toLowerCase().contains("") || Build.FINGERPRINT.toLowerCase().contains("test-keys")

                    || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.SERIAL.equalsIgnoreCase("android") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")

                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))

                    || "google_sdk".equals(Build.PRODUCT);
        } catch (Throwable ignored) {
        }

        return emulator ? 1 : 0;
    }

    public static int isHooked() {
        try {
            Set<String> loadedDex = new HashSet<>();
            int system = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + system + "/" + "maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith("") || line.endsWith(".jar")) {
                    loadedDex.add(line.substring(line.lastIndexOf(" ") + 1));
                }
            }
            boolean s = false, xp = false;
            for (String dex : loadedDex) {

                if (dex.contains("com.saurik.substrate")) {
                    s = true;
                }

                if (dex.contains("XposedBridge.jar")) {
                    xp = true;
                }
            }
            reader.close();

            return (s || xp) ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static boolean hasLocationService(Context context) {

        try {
            Object locationManager = context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null;
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean hasSensor(Context context) {

        try {
            Object manager = context.getSystemService(Context.SENSOR_SERVICE);
            return null != manager;
        } catch (Exception e) {
        }

        return false;
    }

    public static int isAdbEnabled(Context context) {

        boolean status = false;

        try {
            ContentResolver resolver = context.getContentResolver();
            status = Settings.Secure.getInt(resolver, Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable ignored) {
        }

        return status ? 1 : 0;
    }

    public static boolean hasBluetooth() {

        try {
            return BluetoothAdapter.getDefaultAdapter() != null;
        } catch (Exception e) {
        }

        return false;
    }

}
