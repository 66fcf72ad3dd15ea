/*
 * Classifies the device brand by comparing Build.BRAND, a sub-brand system property and a
 * package-manager system feature against Base64-decoded constants. getBrand checks the sub brand
 * first, then maps either the other brand or the main brand to MAIN_BRAND. It keeps a non-empty
 * answer in a static field.
 */
package com.oplus.dcc.internal.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BrandUtils {

    private static final String OTHER_BRAND_FEATURE = "Y29tLm9uZXBsdXMubW9iaWxlcGhvbmU=";

    private static final String MAIN_BRAND = decodeBase64("T1BQTw==");
    private static final String OTHER_BRAND = decodeBase64("T05FUExVUw==");
    private static final String SUB_BRAND = decodeBase64("UkVBTE1F");

    private static String cachedBrand = "";

    public static String getBrand(final Context context) {
        // An empty result is never treated as cached, so a device matching none of the checks
        // repeats every check on each call.
        if (!TextUtils.isEmpty(cachedBrand)) {
            return cachedBrand;
        }
        String brand = "";
        if (isSubBrand()) {
            brand = SUB_BRAND;
        } else if (isOtherBrand(context) || isMainBrand()) {
            brand = MAIN_BRAND;
        }
        cachedBrand = brand;
        return cachedBrand;
    }

    public static boolean isOtherBrand(final Context context) {
        final String feature = decodeBase64(OTHER_BRAND_FEATURE);
        final String brand = Build.BRAND;
        return (!TextUtils.isEmpty(brand) && brand.equals(OTHER_BRAND))
                || context.getPackageManager().hasSystemFeature(feature);
    }

    public static boolean isMainBrand() {
        final String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.equals(MAIN_BRAND);
    }

    public static boolean isSubBrand() {
        // The property read can return null on reflection failure; TextUtils.isEmpty covers that
        // before falling back to Build.BRAND.
        String subBrand = SystemPropertyUtils.get("ro.product.brand.sub", "");
        if (!TextUtils.isEmpty(subBrand) && subBrand.equals(SUB_BRAND)) {
            return true;
        }
        String brand = Build.BRAND;
        return !TextUtils.isEmpty(brand) && brand.equals(SUB_BRAND);
    }

    /**
     * Decoding failures are swallowed and yield an empty string rather than an exception during
     * static initialization.
     */
    private static String decodeBase64(final String data) {
        String result = "";
        try {
            result = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            //ignored
        }
        return result;
    }
}
