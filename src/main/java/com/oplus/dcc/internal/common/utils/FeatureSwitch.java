/*
 * Picks device-protected storage when the crypto type property reports file-based encryption, and
 * otherwise returns the given context unchanged.
 */
package com.oplus.dcc.internal.common.utils;

import android.content.Context;

public class FeatureSwitch {

    private static final String CRYPTO_TYPE_PROPERTY = "ro.crypto.type";

    private static final String FILE_BASED_CRYPTO_TYPE = "file";

    public static Context getStorageContext(final Context context) {
        if (isFileBasedEncryption()) {
            return context.createDeviceProtectedStorageContext();
        } else {
            return context;
        }
    }

    public static boolean isFileBasedEncryption() {
        // Null on reflection failure, which equals() treats as not file-based.
        String cryptoType = SystemPropertyUtils.get(CRYPTO_TYPE_PROPERTY);
        return FILE_BASED_CRYPTO_TYPE.equals(cryptoType);
    }
}
