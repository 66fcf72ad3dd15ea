package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads an int that a market app publishes as manifest meta-data (for example
 * "oaps_version_code", the oaps protocol version the market understands).
 */
public class BytesToString {

    /** Host name of the market in oaps uris; it stands for the market package. */
    public static final String HOST_MARKET = "mk";

    /**
     * The int meta-data {@code key} of the target's manifest, or -1 when the package is not
     * installed or does not declare it. The target is a package name, or the host "mk" for the
     * market: its primary package, else its fallback package.
     */
    public static int readInt(Context context, String key, String target) {
        if (context == null || key == null || target == null) {
            return -1;
        }
        if (HOST_MARKET.equals(target)) {
            int value = readMetaInt(context, key, PackageNames.getPrimaryPackage());
            if (value == -1) {
                value = readMetaInt(context, key, PackageNames.getFallbackPackage());
            }
            return value;
        }
        return readMetaInt(context, key, target);
    }

    /** Same as {@link #readInt}. */
    public static int getInt(Context context, String key, String target) {
        return readInt(context, key, target);
    }

    private static int readMetaInt(Context context, String key, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info == null ? null : info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return -1;
            }
            Object value = metaData.get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            }
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        } catch (Throwable e) {
            return -1;
        }
    }
}
