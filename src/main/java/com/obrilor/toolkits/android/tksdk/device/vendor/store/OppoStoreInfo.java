/*
 * The store version tries the primary package first and uses the second package only when the
 * first gives null or ""; the ROM version comes from one vendor-specific property.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;
import android.text.TextUtils;

public class OppoStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String versionKey = "ro.build.version.opporom";

    private final String packageName = "com.oppo.market";

    private final String fallbackPackageName = "com.heytap.market";

    @Override
    public String getStoreVersion(Context context) {
        String version = getPackageVersion(context, packageName);

        // isEmpty covers both null and "", so a primary package that reports no versionName also
        // triggers the fallback; the second lookup's result is returned unchanged.
        if (TextUtils.isEmpty(version)) {
            version = getPackageVersion(context, fallbackPackageName);
        }

        return version;
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
