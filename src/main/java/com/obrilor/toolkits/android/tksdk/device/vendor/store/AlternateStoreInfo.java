/*
 * Store lookup for the brands matched by the two StoreConstants brand keys; its package name and
 * ROM property key both come from StoreConstants strings, resolved once when that class loads.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class AlternateStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String versionKey = StoreConstants.fallbackVersionKey;

    private final String packageName = StoreConstants.fallbackPackageName;

    @Override
    public String getStoreVersion(Context context) {
        return getPackageVersion(context, packageName);
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
