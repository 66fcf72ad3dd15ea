/*
 * Reads the store version from one fixed package, and builds the ROM version from two system
 * properties so both the UI version name and the incremental build appear.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class XiaomiStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String miuiVersionKey = "ro.miui.ui.version.name";

    private final String incrementalVersionKey = "ro.build.version.incremental";

    private final String packageName = "com.xiaomi.market";

    @Override
    public String getStoreVersion(Context context) {
        return getPackageVersion(context, packageName);
    }

    @Override
    public String getRomVersion() {
        // The two values are joined by a single space, so property values "A" and "B" give "A B".
        return readSystemProperty(miuiVersionKey) + " " + readSystemProperty(incrementalVersionKey);
    }
}
