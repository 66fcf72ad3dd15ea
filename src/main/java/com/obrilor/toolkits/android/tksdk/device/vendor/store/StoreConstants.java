/*
 * Four strings resolved once at class initialisation through StringResolver: StoreFactory compares
 * the first two with the brand, ignoring case, and AlternateStoreInfo uses the last two as its
 * property key and package name.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import com.obrilor.toolkits.android.tksdk.common.crypto.StringResolver;

public class StoreConstants {
    public static final String primaryBrandKey = StringResolver.resolve("5[065:005651");
    public static final String secondaryBrandKey = StringResolver.resolve("5[5%5e5%0W");
    public static final String fallbackVersionKey = StringResolver.resolve("0W5%We5W06515Z5=We05560W03515%5eWe565d0651");
    public static final String fallbackPackageName = StringResolver.resolve("535%5dWe5[065:005651We5:0!0!5d5:0W5z560=");
}
