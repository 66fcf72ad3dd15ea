/*
 * Fallback for unmatched brands: the store version is always "" and never touches the Context,
 * while the ROM version reads the generic display-id property.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public class UnknownStoreInfo extends BaseStoreInfo implements StoreInfo {

    private final String versionKey = "ro.build.display.id";

    @Override
    public String getStoreVersion(Context context) {

        return "";
    }

    @Override
    public String getRomVersion() {
        return readSystemProperty(versionKey);
    }
}
