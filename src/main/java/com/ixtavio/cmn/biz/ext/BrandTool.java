package com.ixtavio.cmn.biz.ext;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * The device brand the SDK reports; set once at start-up, else read from the build.
 */
public final class BrandTool {
    private static volatile String sBrand;

    private BrandTool() {
    }

    public static void setBrand(Context context, String brand) {
        if (!TextUtils.isEmpty(brand)) {
            sBrand = brand;
        }
    }

    public static String getBrand(Context context) {
        String brand = sBrand;
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND == null ? "" : Build.BRAND;
        }
        return brand;
    }
}
