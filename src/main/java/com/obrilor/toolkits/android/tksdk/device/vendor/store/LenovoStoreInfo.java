/*
 * Store lookup with one fixed store package and the display-id build property for the ROM version;
 * if that package is not installed, the store version is "".
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class LenovoStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String packageName = "com.lenovo.leos.appstore";

    private final String versionKey = "ro.build.display.id";

    @Override
    public String getStoreVersion(Context context) {
        return getPackageVersion(context, packageName);
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
