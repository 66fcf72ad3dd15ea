package app.cast.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

/**
 * Common cast utilities
 */
public class CommonUtil {

    private static final String TAG ="CommonUtil";
    /**
     * Cast package versions from which device IDs of cast events lie in a fixed range.
     */
    private static final int OPLUS_VERSION_LIMIT = 41029;
    private static final int OPLUS_VERSION_MIN = 41000;

    private static final int LEGACY_VERSION_LIMIT = 4047;

    private static final int DEVICE_ID_MIN = 969;
    private static final int DEVICE_ID_MAX = 0x000003F0;
    private static final String CAST_PACKAGE_NAME = "com.oplus.cast";
    private static final String PAD_UIBC_TYPE = "PAD_UIBC";
    private static final String PC_UIBC_TYPE = "PC_UIBC";
    private static final String VEHICLE_UIBC_TYPE = "Vehicle_UIBC";
    private static final String TV_UIBC_TYPE = "TV_UIBC";
    private static final String UNKNOWN_TYPE = "UNKNOWN";

    /**
     * Four adjacent ten-ID bands: TV 969-978, vehicle 979-988, pad 989-998, PC 999-1008.
     */
    private static final int TV_ID_MIN = 0x000003C9;
    private static final int TV_ID_MAX = 0x000003D2;
    private static final int VEHICLE_ID_MIN = 0x000003D3;
    private static final int VEHICLE_ID_MAX = 0x000003DC;
    private static final int PAD_ID_MIN = 0x000003DD;
    private static final int PAD_ID_MAX = 0x000003E6;
    private static final int PC_ID_MIN = 0x000003E7;
    private static final int PC_ID_MAX = DEVICE_ID_MAX;


    /**
     * Checks whether the motion event was sent by a cast device.
     * Newer cast versions use device IDs within a fixed range; older ones use device ID -1.
     *
     * @param versionCode version code of cast package.
     * @param event       the motion event to be dispatched.
     * @return whether the event's device ID belongs to a cast device
     */
    public static boolean isCastDevice(int versionCode, MotionEvent event) {
        if (event == null) {
            return false;
        }
        // The built text is discarded, so this line has no effect on the result.
        new StringBuilder("versionCode:").append(versionCode).append(", event.deviceID:").append(event.getDeviceId());
        // Versions 4047 to 40999 and 41029 upward use the fixed ID range; everything below 4047
        // and 41000 to 41028 falls to the -1 check.
        if ((versionCode >= OPLUS_VERSION_LIMIT) || (versionCode >= LEGACY_VERSION_LIMIT
                && versionCode < OPLUS_VERSION_MIN)) {
            // Accepts 969 through 1008 inclusive, which covers every TV, vehicle, pad and PC ID
            // range below.
            return event.getDeviceId() >= DEVICE_ID_MIN && event.getDeviceId() <= DEVICE_ID_MAX;
        } else {
            // Older versions mark cast input with device ID -1 instead of a range.
            return event.getDeviceId() == -1;
        }
    }

    /**
     * Get the version number of the cast package.
     *
     * @param context ApplicationContext
     * @return Cast package version number, or -1 if the package is not found
     */
    public static long getCastVersionCode(Context context) {
        // Stays -1 when the cast package is not installed, which callers can test for.
        long versionCode = -1L;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(CAST_PACKAGE_NAME, 0);
            versionCode = packageInfo.getLongVersionCode();
            new StringBuilder("versionCode:").append(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("NameNotFoundException:").append(e.getLocalizedMessage());
        }
        return versionCode;
    }

    /**
     * Get the UIBC event reported by the net cast device type
     *
     * @return PAD_UIBC/PC_UIBC/Vehicle_UIBC/TV_UIBC/UNKNOWN
     */
    public static String getUibcDeviceType(MotionEvent event) {
        if (event == null) {
            return UNKNOWN_TYPE;
        }
        new StringBuilder("event.deviceID:").append(event.getDeviceId());
        // Bands do not overlap, so the order of the checks does not change the result.
        if (event.getDeviceId() >= PAD_ID_MIN && event.getDeviceId() <= PAD_ID_MAX) {
            return PAD_UIBC_TYPE;
        } else if (event.getDeviceId() >= PC_ID_MIN && event.getDeviceId() <= PC_ID_MAX) {
            return PC_UIBC_TYPE;
        } else if (event.getDeviceId() >= VEHICLE_ID_MIN && event.getDeviceId() <= VEHICLE_ID_MAX) {
            return VEHICLE_UIBC_TYPE;
        } else if (event.getDeviceId() >= TV_ID_MIN && event.getDeviceId() <= TV_ID_MAX) {
            return TV_UIBC_TYPE;
        } else {
            // Null events and IDs outside 969-1008, including -1, end up here.
            return UNKNOWN_TYPE;
        }
    }

}
