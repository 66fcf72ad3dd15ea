package storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

/**
 * Toolkit for Android permission checking.
 */
public class PermissionUtils {

    /**
     * Get the target SDK version from package info.
     *
     * @param context context
     * @return TargetSdkVersion
     */
    @SuppressWarnings("PMD")
    public static int getTargetSdkVersion(Context context) {
        // If the package info cannot be read, the checked NameNotFoundException is rethrown
        // undeclared through sneakyThrow.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Check whether the permission is granted.
     *
     * @param context
     * @param permission
     */
    public static boolean hasPermission(Context context, String permission) {
        int version = getTargetSdkVersion(context);

        boolean result;
        // Above API 23 the context check is used; at or below it, PermissionChecker, which also
        // takes app-op state into account.
        if (version > Build.VERSION_CODES.M) {
            // targetSdkVersion > 23
            result = (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        } else {
            // targetSdkVersion <= 23
            result = (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
            );
        }

        return result;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // return type only lets callers write throw.
        throw (T) throwable;
    }
}
