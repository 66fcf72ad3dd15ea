/*
 * Contract each brand type fills: store app version from a Context, plus ROM version.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;

public interface StoreInfo {

    String getStoreVersion(Context context);

    String getRomVersion();
}
