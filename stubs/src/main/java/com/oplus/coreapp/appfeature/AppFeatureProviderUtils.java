// Stand-in for com.oplus.coreapp.appfeature.AppFeatureProviderUtils, the maker's reader of the
// system's app-feature provider (feature flags of the vendor OS). A phone without that OS has no
// such provider, so every feature reads as absent.
package com.oplus.coreapp.appfeature;

import android.content.ContentResolver;

public final class AppFeatureProviderUtils {

    private AppFeatureProviderUtils() {
    }

    /** Whether the feature {@code key} is on: never, without the vendor's provider. */
    public static boolean t(ContentResolver resolver, String key) {
        return false;
    }
}
