/*
 * Maps a device brand string to the StoreInfo that holds that vendor's store package and ROM
 * property key. The two brand keys from StoreConstants are tested first, ignoring case, and win
 * over the switch; any other brand is lowercased, matched exactly against the case labels, and
 * falls back to UnknownStoreInfo.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor;

import com.obrilor.toolkits.android.tksdk.device.vendor.store.AlternateStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.LenovoStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.MeizuStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.OppoStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.SamsungStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.StoreConstants;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.StoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.UnknownStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.VivoStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.XiaomiStoreInfo;
import com.obrilor.toolkits.android.tksdk.device.vendor.store.ZteStoreInfo;

public class StoreFactory {

    public static StoreInfo createStore(String brand) {
        // brand must be non-null, since a null value throws NullPointerException at this first
        // call.
        if (brand.equalsIgnoreCase(StoreConstants.primaryBrandKey) || brand.equalsIgnoreCase(StoreConstants.secondaryBrandKey)) {
            return new AlternateStoreInfo();
        }

        // Lowercasing makes the switch ignore case, so an all-capitals form of a label reaches
        // that label; spaces or suffixes are not trimmed and fall to the default.
        brand = brand.toLowerCase();

        switch (brand) {
            case "xiaomi":
                return new XiaomiStoreInfo();

            case "oppo":
                return new OppoStoreInfo();

            case "vivo":
                return new VivoStoreInfo();

            case "lenovo":
                return new LenovoStoreInfo();

            case "meizu":
                return new MeizuStoreInfo();

            case "zte":
                return new ZteStoreInfo();

            case "samsung":
                return new SamsungStoreInfo();
        }

        // Unmatched brands still get a ROM version from the generic property, but an empty store
        // version.
        return new UnknownStoreInfo();
    }

}
