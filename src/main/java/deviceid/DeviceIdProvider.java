package deviceid;

import android.content.Context;

import com.ixtavio.cmn.third.id.IdTool;

/**
 * The device's open ids (primary: OUID, secondary: DUID, tertiary: none here), read from the
 * system's identity service through IdTool. That service is not present here, so ids are
 * supported only when IdTool reports the OUID as on.
 */
public final class DeviceIdProvider {
    private static volatile Context sContext;

    private DeviceIdProvider() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static boolean isSupported() {
        Context context = sContext;
        return context != null && IdTool.getOUIDStatus(context);
    }

    public static String getPrimaryId(Context context) {
        return IdTool.getOUID(context);
    }

    public static String getSecondaryId(Context context) {
        return IdTool.getDUID(context);
    }

    public static String getTertiaryId(Context context) {
        return "";
    }
}
