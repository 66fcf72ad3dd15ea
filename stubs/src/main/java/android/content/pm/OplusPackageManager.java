// Stand-in for the vendor OS's android.content.pm.OplusPackageManager (a framework class of that
// OS, absent from AOSP). This host has no removable ("business") apps: the lists are empty.
package android.content.pm;

import android.content.Context;

import com.oplus.content.OplusRemovableAppInfo;

import java.util.ArrayList;
import java.util.List;

public class OplusPackageManager {
    private static OplusPackageManager sInstance;

    public static synchronized OplusPackageManager getOplusPackageManager(Context context) {
        if (sInstance == null) {
            sInstance = new OplusPackageManager();
        }
        return sInstance;
    }

    public List<OplusRemovableAppInfo> getBusinessAppInfos() {
        return new ArrayList<>();
    }

    public OplusRemovableAppInfo getBusinessAppInfo(String packageName) {
        return null;
    }
}
