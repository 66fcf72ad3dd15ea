package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.heytap.yoli.component.utils.DeviceUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device facts that the media player's reports and feature switches read: build names, the app's
 * package and version, the CPU's hardware name and the display's HDR capabilities.
 */
public class DeviceInfo2 {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The "Hardware" line of /proc/cpuinfo, else the build's hardware name. */
    public static String getCpuHardware() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    int colon = line.indexOf(':');
                    if (colon >= 0) {
                        return line.substring(colon + 1).trim();
                    }
                }
            }
        } catch (IOException ignored) {
            // falls back to the build's name
        }
        return Build.HARDWARE;
    }

    public static boolean isOppo() {
        return DeviceUtil.isOppo();
    }

    /**
     * The vendor's video super-resolution feature. The system feature name it is published under
     * is not in the tree, so it reads as absent.
     */
    public static boolean supportsSr(Context context) {
        return false;
    }

    /** The vendor's OSIE picture enhancement; as with {@link #supportsSr}, it reads as absent. */
    public static boolean supportsOsie(Context context) {
        return false;
    }

    public static boolean supportsHdr10(Context context) {
        return hasHdrType(context, Display.HdrCapabilities.HDR_TYPE_HDR10);
    }

    public static boolean supportsHdr10Plus(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && hasHdrType(context, Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS);
    }

    public static boolean supportsDolbyVision(Context context) {
        return hasHdrType(context, Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION);
    }

    /** HDR Vivid has no display capability constant in Android, so no display reports it. */
    public static boolean supportsHdrVivid(Context context) {
        return false;
    }

    private static boolean hasHdrType(Context context, int type) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = dm == null ? null : dm.getDisplay(Display.DEFAULT_DISPLAY);
        Display.HdrCapabilities caps = display == null ? null : display.getHdrCapabilities();
        if (caps == null) {
            return false;
        }
        for (int t : caps.getSupportedHdrTypes()) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
