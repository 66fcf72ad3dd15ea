package util;

/**
 * The app-market packages the download API talks to. Both names are taken from
 * com.obrilor.toolkits.android.tksdk.device.vendor.store.OppoStoreInfo, which tries the first
 * one and falls back to the second.
 */
public class PackageNames {

    public static String getPrimaryPackage() {
        return "com.oppo.market";
    }

    public static String getFallbackPackage() {
        return "com.heytap.market";
    }
}
