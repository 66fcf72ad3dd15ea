/*
 * Store lookup with one fixed store package and the display-id property for the ROM version; when
 * the store is not installed the store version is "".
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class ZteStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String packageName = "zte.com.market";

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
