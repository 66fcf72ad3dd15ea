/*
 * Store version is read from one fixed store package via PackageManager, and the ROM version from
 * a vendor-specific build property; a missing package gives "".
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class VivoStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String packageName = "com.bbk.appstore";

    private final String versionKey = "ro.build.version.bbk";

    @Override
    public String getStoreVersion(Context context) {
        return getPackageVersion(context, packageName);
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
