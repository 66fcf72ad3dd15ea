/*
 * Store version comes from one fixed package; the ROM version reads the incremental build property
 * rather than the display id that several other brand types use.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class SamsungStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String packageName = "com.mobiletool.appstore";

    private final String versionKey = "ro.build.version.incremental";

    @Override
    public String getStoreVersion(Context context) {
        return getPackageVersion(context, packageName);
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
