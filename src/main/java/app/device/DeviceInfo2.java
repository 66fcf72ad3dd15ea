package app.device;

import android.content.Context;

import app.AppContextHolder;
import app.util4.ProcessUtil2;

/**
 * The app's context and the name of the process running, as the JSON log formatter records them
 * with each entry.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public static String getProcessName(Context context) {
        return ProcessUtil2.getProcessName(context);
    }
}
