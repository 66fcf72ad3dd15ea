/*
 * Gathers four hardware readings (battery, camera counts, touchscreen type and SIM state) and
 * passes each to SoftDecTool.c under its own integer code. Each reading falls back to fixed values
 * when a system service or data is unavailable. report runs the sequence at most once per
 * successful call path, with the battery reading first and the SIM reading last.
 */
package device.state;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.panglarmor.SoftDecTool;

public class DeviceStateReporter {
    /**
     * volatile makes the flag visible across threads, but the check and the later set are not
     * atomic, so two concurrent first calls can both report.
     */
    private static volatile boolean reported;

    public static void report(Context context) {
        // A null context leaves reported false, so a later call with a valid context still
        // reports.
        if (!reported && context != null) {
            reportBattery(context);
            reportCameras(context);
            reportTouchscreen(context);
            reportSimState(context);
            reported = true;
        }
    }

    private static void reportSimState(Context context) {
        // -1 is sent when no TelephonyManager is available; otherwise the value is one of
        // TelephonyManager's SIM state constants.
        int simState = -1;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            simState = tm.getSimState();
        }
        SoftDecTool.c(1009, new Object[]{simState});
    }

    private static void reportTouchscreen(Context context) {
        boolean nonPure = true;
        android.content.res.Configuration config = context.getResources().getConfiguration();
        if (config != null) {
            int touch = config.touchscreen;
            // 0 is TOUCHSCREEN_UNDEFINED and 1 is TOUCHSCREEN_NOTOUCH; any other value, for
            // example 3 (TOUCHSCREEN_FINGER), sets nonPure true, and a null config also leaves it
            // true.
            switch (touch) {
                case 0:
                case 1:
                    nonPure = false;
                    break;
                default:
                    nonPure = true;
                    break;
            }
        }
        SoftDecTool.c(1008, new Object[]{nonPure});
    }

    private static void reportCameras(Context context) {
        int back = -1;
        int front = -1;
        android.hardware.camera2.CameraManager cm = (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cm != null) {
            try {
                String[] ids = cm.getCameraIdList();
                int b = 0;
                int f = 0;
                for (String id : ids) {
                    android.hardware.camera2.CameraCharacteristics chars = cm.getCameraCharacteristics(id);
                    Integer facing = chars.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                    // Cameras facing any other direction, such as external ones, count toward
                    // neither total.
                    if (facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK) b++;
                    else if (facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT) f++;
                }
                // The counts are assigned only after every camera is read, so an exception leaves
                // both at -1, while a missing CameraManager reports 0 and 0.
                back = b;
                front = f;
            } catch (Throwable ignored) {
            }
        } else {
            back = 0;
            front = 0;
        }
        // Payload order is SDK level, then front count, then back count.
        SoftDecTool.c(1007, new Object[]{Build.VERSION.SDK_INT, front, back});
    }

    private static void reportBattery(Context context) {
        boolean present = true;
        double temp = -0.1;
        // 1 is BATTERY_HEALTH_UNKNOWN, matching the default used for a missing extra below.
        int health = 1;
        // Registering a null receiver only returns the current sticky battery broadcast; nothing
        // stays subscribed.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            // The extra is in tenths of a degree Celsius, so 315 becomes 31.5; a missing extra
            // gives -0.1, the same as the no-intent default.
            temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0;
            health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        }
        SoftDecTool.c(1006, new Object[]{present, temp, health});
    }
}
